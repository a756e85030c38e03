// Stand-in for the app's backend, written for local runs and tests: the calls behind dilbert/secureRequest,
// one method per identifier, working on the catalogue and the state files. Error codes: see StubServer.
package stubs.server;

import static stubs.server.Json.list;
import static stubs.server.Json.map;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.IntSupplier;
import javax.imageio.ImageIO;

final class Endpoints {
    /** A rule error, answered as HTTP 400 with an encrypted ErrorResponse. */
    static final class Rule extends RuntimeException {
        final int code;
        final boolean show;

        Rule(int code, String message, boolean show) {
            super(message);
            this.code = code;
            this.show = show;
        }
    }

    private static final Set<String> SORTING = Set.of("POST_SEPARATION", "SOURCE_SEPARATION", "UNKNOWN");
    private static final Map<String, String> SORTING_LABEL = Map.of("POST_SEPARATION", "post separation",
            "SOURCE_SEPARATION", "source separation", "UNKNOWN", "separation unknown");

    private final Catalogue data;
    private final State state;
    private final IntSupplier port;

    Endpoints(Catalogue data, State state, IntSupplier port) {
        this.data = data;
        this.state = state;
        this.port = port;
    }

    String imageUrl(Object file) {
        return "http://127.0.0.1:" + port.getAsInt() + "/images/" + file;
    }

    /** Runs one call; {@code lang} is the two-letter language of the request's localeCode. */
    synchronized Object call(String identifier, Map<String, Object> b, String lang) {
        try {
            switch (identifier) {
                case "authentication/registerAnonymousCall": return userInfo(newUser(device(b)));
                case "authentication/registerUserCall": return registerUser(b);
                case "authentication/loginCall": return login(b);
                case "authentication/upgradeUserCall": return upgrade(b);
                case "authentication/checkAuthenticationUserDeviceCall": return checkDevice(b);
                case "authentication/forgotPasswordCall": return forgotPassword(b);
                case "authentication/resetPasswordCall": return resetPassword(b);
                case "authentication/updatePushNotificationTokenCall": return updatePushToken(b);
                case "scans/getUserScanStatisticsCall": return statistics(b);
                case "scans/getProductsByBarcodeCall": return productsByBarcode(b);
                case "scans/getProductsByImageCall": return productsByImage(b);
                case "scans/getAllProductsCall": return allProducts(b);
                case "scans/getAdvicesByProduct": return advices(b);
                case "imageRecognition/validateBarcodeCall": return validateBarcode(b);
                case "imageRecognition/validateImageCall": return validateImage(b);
                case "imageRecognition/improveProductCall": return improveProduct(b);
                case "city/saveCityToUserCall": return saveCity(b, lang);
                case "city/updateCityInfoCall": return updateCity(b, lang);
                default: throw new Rule(404, "Unknown call " + identifier, false);
            }
        } finally {
            state.flush();
        }
    }

    // ---- request fields ----

    private static String text(Map<String, Object> b, String key) {
        Object v = b.get(key);
        if (v == null) throw new Rule(1007, "Missing field " + key, false);
        return v.toString();
    }

    private static long number(Map<String, Object> b, String key) {
        Object v = b.get(key);
        try {
            if (v instanceof Number n) return n.longValue();
            if (v instanceof String s) return Long.parseLong(s.trim());
        } catch (NumberFormatException ignored) {
            // falls through
        }
        throw new Rule(1007, "Missing or bad number " + key, false);
    }

    private static Map<String, Object> device(Map<String, Object> b) {
        Map<String, Object> d = map(b.get("deviceInfo"));
        if (d == null) throw new Rule(1007, "Missing field deviceInfo", false);
        text(d, "deviceId");
        return d;
    }

    // ---- accounts ----

    private Map<String, Object> users() {
        return state.get("users");
    }

    private Map<String, Object> byToken(String token) {
        for (Object u : users().values()) if (token.equals(map(u).get("userToken"))) return map(u);
        return null;
    }

    private Map<String, Object> byEmail(String email) {
        for (Object u : users().values()) {
            if (email.trim().equalsIgnoreCase(str(map(u).get("email")))) return map(u);
        }
        return null;
    }

    private Map<String, Object> userByDevice(String deviceId) {
        Map<String, Object> found = null;
        for (Object u : users().values()) {
            if (deviceId != null && map(map(u).get("devices")).containsKey(deviceId)) found = map(u);
        }
        return found;
    }

    private Map<String, Object> newUser(Map<String, Object> deviceInfo) {
        long id = state.next("userId", 1001);
        Map<String, Object> u = obj("userId", id, "userToken", Crypto.randomId(), "email", null,
                "firstName", null, "lastName", null, "created", System.currentTimeMillis(),
                "devices", new LinkedHashMap<String, Object>());
        users().put(String.valueOf(id), u);
        addDevice(u, deviceInfo);
        return u;
    }

    private static void addDevice(Map<String, Object> user, Map<String, Object> d) {
        Map<String, Object> devices = map(user.get("devices"));
        Map<String, Object> old = map(devices.get(str(d.get("deviceId"))));
        Object push = d.get("pushToken") != null ? d.get("pushToken") : old == null ? null : old.get("pushToken");
        devices.put(str(d.get("deviceId")), obj("deviceName", d.get("deviceName"), "pushToken", push));
    }

    private static Map<String, Object> userInfo(Map<String, Object> u) {
        return obj("userInfo", obj("userId", u.get("userId"), "userToken", u.get("userToken"), "email", u.get("email"),
                "firstName", u.get("firstName"), "lastName", u.get("lastName")));
    }

    private static void setAccount(Map<String, Object> u, Map<String, Object> b) {
        byte[] salt = Crypto.random(16);
        u.put("email", text(b, "email").trim());
        u.put("firstName", b.get("firstName"));
        u.put("lastName", b.get("lastName"));
        u.put("salt", Crypto.b64(salt));
        u.put("passwordHash", Crypto.hash(text(b, "password"), salt));
    }

    private void checkNewAccount(Map<String, Object> b) {
        String email = text(b, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Rule(1007, "Invalid e-mail address", true);
        if (text(b, "password").isEmpty()) throw new Rule(1007, "Empty password", true);
        if (byEmail(email) != null) throw new Rule(1002, "This e-mail address is already registered", true);
    }

    private Object registerUser(Map<String, Object> b) {
        Map<String, Object> d = device(b);
        checkNewAccount(b);
        Map<String, Object> u = newUser(d);
        setAccount(u, b);
        return userInfo(u);
    }

    private Object login(Map<String, Object> b) {
        Map<String, Object> d = device(b);
        Map<String, Object> u = byEmail(text(b, "email"));
        if (u == null || !Crypto.hash(text(b, "password"), Crypto.unb64(str(u.get("salt")))).equals(u.get("passwordHash"))) {
            throw new Rule(1001, "Wrong e-mail address or password", true);
        }
        addDevice(u, d);
        return userInfo(u);
    }

    private Object upgrade(Map<String, Object> b) {
        Map<String, Object> d = device(b);
        Map<String, Object> u = byToken(text(b, "userToken"));
        if (u == null) throw new Rule(1005, "User token not accepted", true);
        if (u.get("email") != null) throw new Rule(1006, "This account is not anonymous", true);
        checkNewAccount(b);
        setAccount(u, b);
        addDevice(u, d);
        return userInfo(u);
    }

    private Object checkDevice(Map<String, Object> b) {
        Map<String, Object> d = device(b);
        Map<String, Object> u = byToken(text(b, "userToken"));
        return obj("success", u != null && map(u.get("devices")).containsKey(str(d.get("deviceId"))));
    }

    private Object forgotPassword(Map<String, Object> b) {
        Map<String, Object> u = byEmail(text(b, "email"));
        if (u == null) throw new Rule(1004, "No account with this e-mail address", true);
        String code = String.valueOf(100_000 + Crypto.RANDOM.nextInt(900_000));
        String email = str(u.get("email"));
        state.get("resetCodes").put(email.toLowerCase(), obj("code", code, "created", System.currentTimeMillis()));
        state.appendLine("outbox.txt", "to=" + email + " code=" + code);
        return obj();
    }

    private Object resetPassword(Map<String, Object> b) {
        Map<String, Object> u = byEmail(text(b, "email"));
        if (u == null) throw new Rule(1004, "No account with this e-mail address", true);
        long given = number(b, "resetCode");
        Map<String, Object> codes = state.get("resetCodes");
        String key = str(u.get("email")).toLowerCase();
        Map<String, Object> entry = map(codes.get(key));
        if (entry == null || Long.parseLong(str(entry.get("code"))) != given) {
            throw new Rule(1003, "Wrong reset code", true);
        }
        if (text(b, "password").isEmpty()) throw new Rule(1007, "Empty password", true);
        byte[] salt = Crypto.random(16);
        u.put("salt", Crypto.b64(salt));
        u.put("passwordHash", Crypto.hash(text(b, "password"), salt));
        codes.remove(key);
        return obj();
    }

    private Object updatePushToken(Map<String, Object> b) {
        Map<String, Object> d = new LinkedHashMap<>(device(b));
        Map<String, Object> u = byToken(text(b, "userToken"));
        if (u == null) throw new Rule(1005, "User token not accepted", true);
        d.put("pushToken", text(b, "pushToken"));
        addDevice(u, d);
        return obj();
    }

    // ---- scans ----

    private List<Object> scansOf(long userId) {
        return list(state.get("scans").computeIfAbsent(String.valueOf(userId), k -> new ArrayList<>()));
    }

    private long recordScan(long userId, String type, String barcode, List<String> products) {
        long id = state.next("scanId", 1);
        scansOf(userId).add(obj("id", id, "type", type, "barcode", barcode, "products", products,
                "time", System.currentTimeMillis()));
        return id;
    }

    private List<Object> wireProducts(List<String> names) {
        List<Object> out = new ArrayList<>();
        names.forEach(n -> out.add(data.wireProduct(n)));
        return out;
    }

    private String names(List<String> products) {
        List<String> out = new ArrayList<>();
        products.forEach(n -> out.add(str(data.products.get(n).get("localizedName"))));
        return String.join(", ", out);
    }

    private Object productsByBarcode(Map<String, Object> b) {
        long userId = number(b, "userId");
        text(b, "deviceId");
        String barcode = text(b, "barcode").trim();
        List<String> found = data.productsForBarcode(barcode);
        long id = recordScan(userId, "BARCODE", barcode, found);
        boolean known = !found.isEmpty();
        return obj("id", id, "barcode", barcode, "barcodeRecognised", known,
                "imageUrl", known ? imageUrl(data.products.get(found.get(0)).get("image")) : null,
                "products", wireProducts(found), "subTitle", "Barcode " + barcode,
                "title", known ? names(found) : "Unknown barcode",
                "toastMessage", known ? null : obj("title", "Barcode not recognised", "message",
                        "Barcode " + barcode + " is not known yet. Pick the product from the list or take a photo."));
    }

    /** Average colour of the request's image (JSON array of byte values or Base64 text), or null if unreadable. */
    private static int[] imageColour(Map<String, Object> b) {
        Object image = b.get("image");
        byte[] bytes;
        if (image instanceof List<?> l) {
            bytes = new byte[l.size()];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) ((Number) l.get(i)).intValue();
        } else if (image instanceof String s) {
            try {
                bytes = Crypto.unb64(s.startsWith("data:") ? s.substring(s.indexOf(',') + 1) : s);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            throw new Rule(1007, "Missing field image", false);
        }
        try {
            var img = ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? null : Catalogue.averageColour(img);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Object productsByImage(Map<String, Object> b) {
        long userId = number(b, "userId");
        text(b, "deviceId");
        int[] rgb = imageColour(b);
        if (rgb == null) {
            long id = recordScan(userId, "IMAGE", null, List.of());
            return obj("id", id, "imageUrl", null, "products", List.of(), "subTitle", null, "title", "Image not recognised",
                    "toastMessage", obj("title", "Image not recognised", "message", "The photo could not be read. Try again."));
        }
        String best = data.rank(rgb).get(0);
        long id = recordScan(userId, "IMAGE", null, List.of(best));
        return obj("id", id, "imageUrl", imageUrl(data.products.get(best).get("image")), "products",
                wireProducts(List.of(best)), "subTitle", String.format("Average colour #%02x%02x%02x", rgb[0], rgb[1], rgb[2]),
                "title", names(List.of(best)), "toastMessage", null);
    }

    private Object allProducts(Map<String, Object> b) {
        number(b, "userId");
        text(b, "deviceId");
        return obj("products", wireProducts(new ArrayList<>(data.products.keySet())));
    }

    private Object statistics(Map<String, Object> b) {
        long userId = number(b, "userId");
        text(b, "deviceId");
        List<Object> scans = list(state.get("scans").get(String.valueOf(userId)));
        int products = 0;
        Map<String, Integer> counts = new TreeMap<>();
        for (Object s : scans == null ? List.of() : scans) {
            for (Object p : list(map(s).get("products"))) {
                products++;
                counts.merge(str(p), 1, Integer::sum);
            }
        }
        int scanCount = scans == null ? 0 : scans.size();
        List<Object> cats = new ArrayList<>();
        cats.add(obj("statistics", List.of(
                stat("stat_scans.png", scanCount, "scan_count", "Scans"),
                stat("stat_products.png", products, "product_count", "Products"),
                stat("stat_unique.png", counts.size(), "unique_product_count", "Different products")),
                "subTitle", scanCount == 0 ? "No scans yet" : "Counted from all your scans",
                "systemName", "user_statistics", "title", "Your scans"));
        List<Object> top = new ArrayList<>();
        counts.entrySet().stream()
                .sorted((x, y) -> y.getValue() - x.getValue()).limit(3)
                .forEach(e -> top.add(obj("imageUrl", imageUrl(data.products.get(e.getKey()).get("image")),
                        "subTitle", e.getValue() + "x", "systemName", e.getKey(),
                        "title", data.products.get(e.getKey()).get("localizedName"))));
        cats.add(obj("statistics", top, "subTitle", top.isEmpty() ? null : "Your most scanned products",
                "systemName", "scan_statistics", "title", "Most scanned"));
        if (!state.get("userCities").containsKey(String.valueOf(userId))) {
            cats.add(obj("statistics", List.of(), "subTitle", "Get the sorting rules of your municipality",
                    "systemName", "add_city_to_user", "title", "Add your city"));
        }
        Map<String, Object> user = map(users().get(String.valueOf(userId)));
        if (user == null || user.get("email") == null) {
            cats.add(obj("statistics", List.of(), "subTitle", "Keep your scans when you change phones",
                    "systemName", "upgrade_account", "title", "Create an account"));
        }
        cats.add(obj("statistics", List.of(), "subTitle", "Scan a barcode or take a photo",
                "systemName", "go_to_scan", "title", "Scan a product"));
        return obj("statistics", cats);
    }

    private Map<String, Object> stat(String image, int value, String systemName, String title) {
        return obj("imageUrl", imageUrl(image), "subTitle", String.valueOf(value), "systemName", systemName, "title", title);
    }

    /** The user's separation type: the chosen one, else the city's default, else UNKNOWN. */
    private String separationOf(Map<String, Object> userCity) {
        if (userCity == null) return "UNKNOWN";
        String chosen = str(userCity.get("sortingType"));
        if (chosen != null && !chosen.equals("UNKNOWN")) return chosen;
        Map<String, Object> city = data.cities.get(((Number) userCity.get("cityId")).longValue());
        return city == null ? "UNKNOWN" : str(city.get("sortingType"));
    }

    private Map<String, Object> container(String product, Map<String, Object> userCity) {
        String separation = separationOf(userCity);
        String name = data.containerFor(product, separation);
        Map<String, Object> c = map(data.containers.get(name));
        List<Object> images = new ArrayList<>();
        list(c.get("images")).forEach(i -> images.add(imageUrl(i)));
        String city = userCity == null ? null : str(userCity.get("officialCityName"));
        return obj("caption", c.get("caption"), "localizedName", c.get("localizedName"), "images", images,
                "subTitle", city == null ? c.get("subTitle") : city + ": " + SORTING_LABEL.get(separation),
                "systemName", name);
    }

    private Object advices(Map<String, Object> b) {
        long userId = number(b, "userId");
        long scanId = number(b, "id");
        text(b, "deviceId");
        List<Object> selected = list(b.get("selectedProducts"));
        if (selected == null) throw new Rule(1007, "Missing field selectedProducts", false);
        for (Object p : selected) {
            if (!data.products.containsKey(str(p))) throw new Rule(1008, "Unknown product " + p, true);
        }
        Map<String, Object> userCity = map(state.get("userCities").get(String.valueOf(userId)));
        List<Object> contents = new ArrayList<>();
        List<Object> containers = new ArrayList<>();
        for (Object p : selected) {
            Map<String, Object> product = data.products.get(str(p));
            containers.add(container(str(p), userCity));
            for (Object a : list(product.get("advice"))) {
                String title = str(map(a).get("title"));
                contents.add(obj("title", selected.size() > 1 ? product.get("localizedName") + ": " + title : title,
                        "description", map(a).get("description")));
            }
        }
        for (Object s : scansOf(userId)) {
            if (((Number) map(s).get("id")).longValue() == scanId) map(s).put("selected", selected);
        }
        return obj("contents", contents, "wasteContainers", containers);
    }

    // ---- image recognition ----

    private Map<String, Object> recognition(String product, double confidence, Map<String, Object> userCity) {
        Map<String, Object> p = data.products.get(product);
        List<Object> summary = new ArrayList<>();
        list(p.get("advice")).forEach(a -> summary.add(obj("description", map(a).get("description"), "title", map(a).get("title"))));
        return obj("confidence", confidence, "images", List.of(imageUrl(p.get("image"))), "name", p.get("localizedName"),
                "productCategory", p.get("productCategory"), "subTitle", container(product, userCity).get("localizedName"),
                "summary", summary);
    }

    private Map<String, Object> cityOfDevice(Object deviceId) {
        Map<String, Object> u = userByDevice(str(deviceId));
        return u == null ? null : map(state.get("userCities").get(str(u.get("userId"))));
    }

    private Object validateBarcode(Map<String, Object> b) {
        String barcode = text(b, "barcode").trim();
        text(b, "barcodeFormat");
        text(b, "recognitionType");
        text(b, "returnType");
        List<String> found = data.productsForBarcode(barcode);
        Map<String, Object> userCity = cityOfDevice(b.get("deviceId"));
        List<Object> recognitions = new ArrayList<>();
        found.forEach(p -> recognitions.add(recognition(p, 1.0, userCity)));
        boolean known = !found.isEmpty();
        return obj("title", known ? names(found) : "Unknown barcode",
                "imageUrl", known ? imageUrl(data.products.get(found.get(0)).get("image")) : null,
                "barcodeRecognised", known, "imageRecognitions", recognitions,
                "toastMessage", known ? null : obj("title", "Barcode not recognised", "message",
                        "Barcode " + barcode + " is not known yet. Take a photo of the product instead."));
    }

    private Object validateImage(Map<String, Object> b) {
        String deviceId = text(b, "deviceId");
        int[] rgb = imageColour(b);
        String uniqueId = Crypto.randomId();
        if (rgb == null) {
            return obj("title", "Image not recognised", "imageUrl", null, "imageRecognitions", List.of(),
                    "toastMessage", obj("title", "Image not recognised", "message", "The photo could not be read. Try again."),
                    "uniqueId", uniqueId);
        }
        Map<String, Object> userCity = cityOfDevice(deviceId);
        List<Object> recognitions = new ArrayList<>();
        List<String> ranked = data.rank(rgb).subList(0, 3);
        for (String p : ranked) {
            double d = Catalogue.distance(data.colours.get(p), rgb) / Math.sqrt(3 * 255 * 255);
            recognitions.add(recognition(p, Math.round(Math.max(0, 1 - d) * 100) / 100.0, userCity));
        }
        state.get("recognitions").put(uniqueId, obj("deviceId", deviceId, "products", ranked, "time", System.currentTimeMillis()));
        return obj("title", names(ranked.subList(0, 1)), "imageUrl", imageUrl(data.products.get(ranked.get(0)).get("image")),
                "imageRecognitions", recognitions, "toastMessage", null, "uniqueId", uniqueId);
    }

    private Object improveProduct(Map<String, Object> b) {
        Map<String, Object> report = obj("functionality", text(b, "functionality"), "deviceId", text(b, "deviceId"),
                "uniqueId", text(b, "uniqueId"), "email", text(b, "email"), "message", text(b, "message"),
                "time", System.currentTimeMillis());
        Map<String, Object> reports = state.get("reports");
        if (list(reports.get("reports")) == null) reports.put("reports", new ArrayList<>());
        list(reports.get("reports")).add(report);
        return obj();
    }

    // ---- city ----

    private Map<String, Object> cityInfo(Map<String, Object> userCity, String lang) {
        long cityId = ((Number) userCity.get("cityId")).longValue();
        Map<String, Object> c = data.cities.get(cityId);
        if (c == null) {
            String name = userCity.get("officialCityName") != null ? str(userCity.get("officialCityName")) : "Unknown city";
            return obj("cityInfo", obj("cityId", cityId, "officialCityName", name, "localizedName", name,
                    "cityMembershipState", "UNKNOWN", "cityNames", List.of(), "countryCode", "", "popularity", 0));
        }
        List<Object> names = new ArrayList<>();
        list(c.get("cityNames")).forEach(n -> {
            if (!names.contains(map(n).get("cityName"))) names.add(map(n).get("cityName"));
        });
        return obj("cityInfo", obj("cityId", cityId, "officialCityName", c.get("officialCityName"),
                "localizedName", Catalogue.cityName(c, lang), "cityMembershipState", c.get("cityMembershipState"),
                "cityNames", names, "countryCode", c.get("countryCode"), "popularity", c.get("popularity")));
    }

    private Map<String, Object> storeCity(Map<String, Object> b) {
        long userId = number(b, "userId");
        text(b, "deviceId");
        long cityId = number(b, "cityId");
        Map<String, Object> all = state.get("userCities");
        Map<String, Object> old = map(all.get(String.valueOf(userId)));
        boolean same = old != null && ((Number) old.get("cityId")).longValue() == cityId;
        Map<String, Object> c = data.cities.get(cityId);
        Object name = c != null ? c.get("officialCityName")
                : b.get("officialCityName") != null ? b.get("officialCityName") : same ? old.get("officialCityName") : null;
        Map<String, Object> userCity = obj("cityId", cityId, "officialCityName", name,
                "sortingType", same ? old.get("sortingType") : null);
        all.put(String.valueOf(userId), userCity);
        return userCity;
    }

    private Object saveCity(Map<String, Object> b, String lang) {
        return cityInfo(storeCity(b), lang);
    }

    private Object updateCity(Map<String, Object> b, String lang) {
        String sorting = text(b, "sortingType");
        if (!SORTING.contains(sorting)) throw new Rule(1007, "Unknown sortingType " + sorting, false);
        Map<String, Object> userCity = storeCity(b);
        userCity.put("sortingType", sorting);
        return cityInfo(userCity, lang);
    }
}
