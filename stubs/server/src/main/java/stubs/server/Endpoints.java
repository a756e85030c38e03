// Stand-in for the app's backend, written for local runs and tests: the calls behind dilbert/secureRequest,
// one method per identifier, on the catalogue and the state files. Error codes: see StubServer.
package stubs.server;

import static stubs.server.Json.list;
import static stubs.server.Json.map;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.IntSupplier;
import javax.imageio.ImageIO;

final class Endpoints {
    /** A rule error, answered as HTTP 400 with an encrypted ErrorResponse; codes 1001-1008 are shown to the user. */
    static final class Rule extends RuntimeException {
        final int code;

        Rule(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Set<String> SORTING = Set.of("POST_SEPARATION", "SOURCE_SEPARATION", "UNKNOWN");
    private static final Map<String, String> SORTING_LABEL = Map.of("POST_SEPARATION", "post separation",
            "SOURCE_SEPARATION", "source separation", "UNKNOWN", "separation unknown");
    private static final Map<String, Object> BAD_IMAGE =
            obj("title", "Image not recognised", "message", "The photo could not be read. Try again.");

    private final Catalogue data;
    private final State state;
    private final IntSupplier port;

    Endpoints(Catalogue data, State state, IntSupplier port) {
        this.data = data;
        this.state = state;
        this.port = port;
    }

    String imageUrl(Object file) {
        // Image links point at this process on the loopback address and its current port, rather
        // than at a public host.
        return "http://127.0.0.1:" + port.getAsInt() + "/images/" + file;
    }

    /** Runs one call; {@code lang} is the two-letter language of the request's localeCode. */
    synchronized Object call(String identifier, Map<String, Object> b, String lang) {
        try {
            switch (identifier) {
                case "authentication/registerAnonymousCall": return userInfo(newUser(device(b)));
                case "authentication/registerUserCall": return register(b);
                case "authentication/loginCall": return login(b);
                case "authentication/upgradeUserCall": return upgrade(b);
                case "authentication/checkAuthenticationUserDeviceCall": return obj("success", checkDevice(b));
                case "authentication/forgotPasswordCall": return forgotPassword(b);
                case "authentication/resetPasswordCall": return resetPassword(b);
                case "authentication/updatePushNotificationTokenCall": return pushToken(b);
                case "scans/getUserScanStatisticsCall": return statistics(user(b));
                case "scans/getProductsByBarcodeCall": return byBarcode(b);
                case "scans/getProductsByImageCall": return byImage(b);
                case "scans/getAllProductsCall":
                    user(b);
                    return obj("products", wire(new ArrayList<>(data.products.keySet())));
                case "scans/getAdvicesByProduct": return advices(b);
                case "imageRecognition/validateBarcodeCall": return validateBarcode(b);
                case "imageRecognition/validateImageCall": return validateImage(b);
                case "imageRecognition/improveProductCall": return improve(b);
                case "city/saveCityToUserCall": return cityInfo(storeCity(b, null), lang);
                case "city/updateCityInfoCall": return cityInfo(storeCity(b, text(b, "sortingType")), lang);
                default: throw new Rule(404, "Unknown call " + identifier);
            }
        } finally {
            state.flush();
        }
    }

    private static String text(Map<String, Object> b, String key) {
        if (b.get(key) == null) throw new Rule(1007, "Missing field " + key);
        return b.get(key).toString();
    }

    private static long number(Map<String, Object> b, String key) {
        try {
            return b.get(key) instanceof Number n ? n.longValue() : Long.parseLong(text(b, key).trim());
        } catch (NumberFormatException e) {
            throw new Rule(1007, "Bad number " + key);
        }
    }

    /** The request's userId, after checking that deviceId is there too. */
    private static long user(Map<String, Object> b) {
        text(b, "deviceId");
        return number(b, "userId");
    }

    private static Map<String, Object> device(Map<String, Object> b) {
        Map<String, Object> d = map(b.get("deviceInfo"));
        if (d == null) throw new Rule(1007, "Missing field deviceInfo");
        text(d, "deviceId");
        return d;
    }

    // ---- accounts ----

    /** The last user whose {@code key} is {@code value} (e-mail compared without case), or who owns device {@code value}. */
    private Map<String, Object> findUser(String key, String value) {
        Map<String, Object> found = null;
        for (Object o : state.get("users").values()) {
            Map<String, Object> u = map(o);
            if (value == null) continue;
            if (key.equals("device") ? map(u.get("devices")).containsKey(value) : key.equals("email")
                    ? value.trim().equalsIgnoreCase(str(u.get(key))) : value.equals(u.get(key))) found = u;
        }
        return found;
    }

    private Map<String, Object> newUser(Map<String, Object> deviceInfo) {
        long id = state.next("userId", 1001);
        Map<String, Object> u = obj("userId", id, "userToken", Crypto.randomId(), "email", null, "firstName", null,
                "lastName", null, "created", System.currentTimeMillis(), "devices", new LinkedHashMap<>());
        state.get("users").put(String.valueOf(id), u);
        addDevice(u, deviceInfo, null);
        return u;
    }

    /** Registers the device for the user; keeps its earlier push token unless a new one is given. */
    private static void addDevice(Map<String, Object> user, Map<String, Object> d, String pushToken) {
        Map<String, Object> devices = map(user.get("devices"));
        Map<String, Object> old = map(devices.get(str(d.get("deviceId"))));
        Object push = pushToken != null ? pushToken : d.get("pushToken") != null ? d.get("pushToken")
                : old == null ? null : old.get("pushToken");
        devices.put(str(d.get("deviceId")), obj("deviceName", d.get("deviceName"), "pushToken", push));
    }

    private static Map<String, Object> userInfo(Map<String, Object> u) {
        return obj("userInfo", obj("userId", u.get("userId"), "userToken", u.get("userToken"), "email", u.get("email"),
                "firstName", u.get("firstName"), "lastName", u.get("lastName")));
    }

    private static void setPassword(Map<String, Object> u, String password) {
        if (password.isEmpty()) throw new Rule(1007, "Empty password");
        byte[] salt = Crypto.random(16);
        u.put("salt", Crypto.b64(salt));
        u.put("passwordHash", Crypto.hash(password, salt));
    }

    /** Checks e-mail and password of a new account, then stores them with the names on {@code u} (or a new user). */
    private Map<String, Object> setAccount(Map<String, Object> u, Map<String, Object> b) {
        String email = text(b, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Rule(1007, "Invalid e-mail address");
        if (text(b, "password").isEmpty()) throw new Rule(1007, "Empty password");
        if (findUser("email", email) != null) throw new Rule(1002, "This e-mail address is already registered");
        if (u == null) u = newUser(device(b));
        u.put("email", email);
        u.put("firstName", b.get("firstName"));
        u.put("lastName", b.get("lastName"));
        setPassword(u, text(b, "password"));
        return u;
    }

    private Object register(Map<String, Object> b) {
        device(b);
        return userInfo(setAccount(null, b));
    }

    private Object login(Map<String, Object> b) {
        Map<String, Object> d = device(b), u = findUser("email", text(b, "email"));
        if (u == null || !Crypto.hash(text(b, "password"), Crypto.unb64(str(u.get("salt")))).equals(u.get("passwordHash"))) {
            throw new Rule(1001, "Wrong e-mail address or password");
        }
        addDevice(u, d, null);
        return userInfo(u);
    }

    private Map<String, Object> byToken(Map<String, Object> b) {
        Map<String, Object> u = findUser("userToken", text(b, "userToken"));
        if (u == null) throw new Rule(1005, "User token not accepted");
        return u;
    }

    private Object upgrade(Map<String, Object> b) {
        Map<String, Object> d = device(b), u = byToken(b);
        if (u.get("email") != null) throw new Rule(1006, "This account is not anonymous");
        addDevice(setAccount(u, b), d, null);
        return userInfo(u);
    }

    private boolean checkDevice(Map<String, Object> b) {
        Map<String, Object> d = device(b), u = findUser("userToken", text(b, "userToken"));
        return u != null && map(u.get("devices")).containsKey(str(d.get("deviceId")));
    }

    private Object pushToken(Map<String, Object> b) {
        Map<String, Object> d = device(b);
        addDevice(byToken(b), d, text(b, "pushToken"));
        return obj();
    }

    private Map<String, Object> byEmail(Map<String, Object> b) {
        Map<String, Object> u = findUser("email", text(b, "email"));
        if (u == null) throw new Rule(1004, "No account with this e-mail address");
        return u;
    }

    private Object forgotPassword(Map<String, Object> b) {
        String email = str(byEmail(b).get("email")), code = String.valueOf(100_000 + Crypto.RANDOM.nextInt(900_000));
        state.get("resetCodes").put(email.toLowerCase(), obj("code", code, "created", System.currentTimeMillis()));
        // The reset code is only appended to outbox.txt among the state files and is not e-mailed,
        // so it has to be read from there for resetPasswordCall.
        state.appendLine("outbox.txt", "to=" + email + " code=" + code);
        return obj();
    }

    private Object resetPassword(Map<String, Object> b) {
        Map<String, Object> u = byEmail(b), entry = map(state.get("resetCodes").get(str(u.get("email")).toLowerCase()));
        if (entry == null || Long.parseLong(str(entry.get("code"))) != number(b, "resetCode")) {
            throw new Rule(1003, "Wrong reset code");
        }
        setPassword(u, text(b, "password"));
        state.get("resetCodes").remove(str(u.get("email")).toLowerCase());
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

    private List<?> wire(List<String> products) {
        return products.stream().map(data::wireProduct).toList();
    }

    private String names(List<String> products) {
        return String.join(", ", products.stream().map(n -> str(data.products.get(n).get("localizedName"))).toList());
    }

    private String image(String product) {
        return imageUrl(data.products.get(product).get("image"));
    }

    private Map<String, Object> unknownBarcode(String barcode, String hint) {
        return obj("title", "Barcode not recognised", "message", "Barcode " + barcode + " is not known yet. " + hint);
    }

    private Object byBarcode(Map<String, Object> b) {
        long userId = user(b);
        String barcode = text(b, "barcode").trim();
        // The app's QR codes are barcode links (".../validate-barcode?barcode=CODE"): look up CODE.
        if (barcode.contains("barcode=")) barcode = barcode.replaceAll(".*[?&]barcode=([^&#]*).*", "$1");
        // A GS1 element string (a GS1 DataMatrix): the GTIN after AI (01), as the EAN-13 or EAN-8 it holds.
        if (barcode.matches("01\\d{14}.*")) {
            String gtin = barcode.substring(2, 16);
            for (String ean : List.of(gtin.substring(1), gtin.substring(6))) {
                if (gtin.startsWith("0".repeat(14 - ean.length())) && data.barcodes.containsKey(ean)) barcode = ean;
            }
        }
        List<String> found = data.productsForBarcode(barcode);
        boolean known = !found.isEmpty();
        return obj("id", recordScan(userId, "BARCODE", barcode, found), "barcode", barcode, "barcodeRecognised", known,
                "imageUrl", known ? image(found.get(0)) : null, "products", wire(found), "subTitle", "Barcode " + barcode,
                "title", known ? names(found) : "Unknown barcode",
                "toastMessage", known ? null : unknownBarcode(barcode, "Pick the product from the list or take a photo."));
    }

    /** Average colour of the request's image (JSON array of byte values, signed or not, or Base64 text); null if unreadable. */
    private static int[] imageColour(Map<String, Object> b) {
        Object image = b.get("image");
        try {
            byte[] bytes;
            if (image instanceof List<?> l) {
                bytes = new byte[l.size()];
                for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) ((Number) l.get(i)).intValue();
            } else if (image instanceof String s) {
                bytes = Crypto.unb64(s.startsWith("data:") ? s.substring(s.indexOf(',') + 1) : s);
            } else {
                throw new Rule(1007, "Missing field image");
            }
            var img = ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? null : Catalogue.averageColour(img);
        } catch (Rule e) {
            throw e;
        } catch (Exception e) {
            return null;
        }
    }

    private Object byImage(Map<String, Object> b) {
        long userId = user(b);
        int[] rgb = imageColour(b);
        // Recognition is a nearest-mean-colour lookup: any decodable image yields exactly one
        // product, the one whose picture's average colour is closest, and only an unreadable image
        // yields none.
        List<String> best = rgb == null ? List.of() : data.rank(rgb).subList(0, 1);
        return obj("id", recordScan(userId, "IMAGE", null, best), "imageUrl", rgb == null ? null : image(best.get(0)),
                "products", wire(best),
                "subTitle", rgb == null ? null : String.format("Average colour #%02x%02x%02x", rgb[0], rgb[1], rgb[2]),
                "title", rgb == null ? BAD_IMAGE.get("title") : names(best), "toastMessage", rgb == null ? BAD_IMAGE : null);
    }

    private Object statistics(long userId) {
        List<Object> scans = list(state.get("scans").getOrDefault(String.valueOf(userId), new ArrayList<>()));
        Map<String, Integer> counts = new TreeMap<>();
        int products = 0;
        for (Object s : scans) {
            for (Object p : list(map(s).get("products"))) {
                products++;
                counts.merge(str(p), 1, Integer::sum);
            }
        }
        List<Object> cats = new ArrayList<>();
        cats.add(category("user_statistics", "Your scans", scans.isEmpty() ? "No scans yet" : "Counted from all your scans",
                List.of(stat("stat_scans.png", scans.size(), "scan_count", "Scans"),
                        stat("stat_products.png", products, "product_count", "Products"),
                        stat("stat_unique.png", counts.size(), "unique_product_count", "Different products"))));
        List<?> top = counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(3)
                .map(e -> obj("imageUrl", image(e.getKey()), "subTitle", e.getValue() + "x", "systemName", e.getKey(),
                        "title", data.products.get(e.getKey()).get("localizedName"))).toList();
        cats.add(category("scan_statistics", "Most scanned", top.isEmpty() ? null : "Your most scanned products", top));
        if (!state.get("userCities").containsKey(String.valueOf(userId))) {
            cats.add(category("add_city_to_user", "Add your city", "Get the sorting rules of your municipality", List.of()));
        }
        Map<String, Object> user = map(state.get("users").get(String.valueOf(userId)));
        if (user == null || user.get("email") == null) {
            cats.add(category("upgrade_account", "Create an account", "Keep your scans when you change phones", List.of()));
        }
        cats.add(category("go_to_scan", "Scan a product", "Scan a barcode or take a photo", List.of()));
        return obj("statistics", cats);
    }

    private static Map<String, Object> category(String systemName, String title, String subTitle, List<?> stats) {
        return obj("statistics", stats, "subTitle", subTitle, "systemName", systemName, "title", title);
    }

    private Map<String, Object> stat(String image, int value, String systemName, String title) {
        return obj("imageUrl", imageUrl(image), "subTitle", String.valueOf(value), "systemName", systemName, "title", title);
    }

    /** The waste container of a product for the user's city: chosen sorting type, else the city's default, else UNKNOWN. */
    private Map<String, Object> container(String product, Map<String, Object> userCity) {
        String sorting = userCity == null ? null : str(userCity.get("sortingType"));
        if (userCity != null && (sorting == null || sorting.equals("UNKNOWN"))) {
            Map<String, Object> city = data.cities.get(((Number) userCity.get("cityId")).longValue());
            sorting = city == null ? null : str(city.get("sortingType"));
        }
        sorting = sorting == null ? "UNKNOWN" : sorting;
        String name = data.containerFor(product, sorting);
        Map<String, Object> c = map(data.containers.get(name));
        List<?> images = list(c.get("images")).stream().map(this::imageUrl).toList();
        Object city = userCity == null ? null : userCity.get("officialCityName");
        return obj("caption", c.get("caption"), "localizedName", c.get("localizedName"), "images", images,
                "subTitle", city == null ? c.get("subTitle") : city + ": " + SORTING_LABEL.get(sorting), "systemName", name);
    }

    private Object advices(Map<String, Object> b) {
        long userId = user(b), scanId = number(b, "id");
        List<Object> selected = list(b.get("selectedProducts")), contents = new ArrayList<>(), containers = new ArrayList<>();
        if (selected == null) throw new Rule(1007, "Missing field selectedProducts");
        for (Object p : selected) {
            if (!data.products.containsKey(str(p))) throw new Rule(1008, "Unknown product " + p);
        }
        Map<String, Object> userCity = map(state.get("userCities").get(String.valueOf(userId)));
        // A shared location in another city of the city lists: that city's separation type; in the user's own
        // city, or in none of the lists, the user's city with the separation the user chose.
        Map<String, Object> located = locatedCity(map(b.get("scanLocation")));
        if (located != null && (userCity == null || number(located, "cityId") != number(userCity, "cityId")))
            userCity = obj("cityId", located.get("cityId"), "officialCityName", located.get("officialCityName"));
        for (Object p : selected) {
            Map<String, Object> product = data.products.get(str(p));
            containers.add(container(str(p), userCity));
            for (Object a : list(product.get("advice"))) {
                String title = str(map(a).get("title"));
                contents.add(obj("title", selected.size() > 1 ? product.get("localizedName") + ": " + title : title,
                        "description", map(a).get("description")));
            }
        }
        scansOf(userId).stream().filter(s -> ((Number) map(s).get("id")).longValue() == scanId)
                .forEach(s -> map(s).put("selected", selected));
        return obj("contents", contents, "wasteContainers", containers);
    }

    /** The city of the city lists named by the location's city (in any language) and country code, or null. */
    private Map<String, Object> locatedCity(Map<String, Object> location) {
        String name = location == null ? null : str(location.get("city")), country = location == null ? null : str(location.get("countryCode"));
        if (name == null) return null;
        for (Map<String, Object> city : data.cities.values()) {
            boolean named = str(city.get("officialCityName")).equalsIgnoreCase(name)
                    || list(city.get("cityNames")).stream().anyMatch(n -> name.equalsIgnoreCase(str(map(n).get("cityName"))));
            if (named && (country == null || country.equalsIgnoreCase(str(city.get("countryCode"))))) return city;
        }
        return null;
    }

    // ---- image recognition ----

    private List<Object> recognitions(List<String> products, int[] rgb, Object deviceId) {
        Map<String, Object> u = findUser("device", str(deviceId));
        Map<String, Object> userCity = u == null ? null : map(state.get("userCities").get(str(u.get("userId"))));
        List<Object> out = new ArrayList<>();
        for (String product : products) {
            Map<String, Object> p = data.products.get(product);
            // Confidence is one minus the colour distance divided by its maximum, sqrt(3·255²) ≈
            // 441.7, rounded to two places: a distance of 50 gives 1 − 0.113 = 0.89, and barcode
            // matches (rgb null) get 1.0.
            double d = rgb == null ? 0 : Catalogue.distance(data.colours.get(product), rgb) / Math.sqrt(3 * 255 * 255);
            List<?> summary = list(p.get("advice")).stream()
                    .map(a -> obj("description", map(a).get("description"), "title", map(a).get("title"))).toList();
            out.add(obj("confidence", Math.round((1 - d) * 100) / 100.0, "images", List.of(image(product)),
                    "name", p.get("localizedName"), "productCategory", p.get("productCategory"),
                    "subTitle", container(product, userCity).get("localizedName"), "summary", summary));
        }
        return out;
    }

    private Object validateBarcode(Map<String, Object> b) {
        String barcode = text(b, "barcode").trim();
        List.of("barcodeFormat", "recognitionType", "returnType").forEach(k -> text(b, k));
        List<String> found = data.productsForBarcode(barcode);
        boolean known = !found.isEmpty();
        return obj("title", known ? names(found) : "Unknown barcode", "imageUrl", known ? image(found.get(0)) : null,
                "barcodeRecognised", known, "imageRecognitions", recognitions(found, null, b.get("deviceId")),
                "toastMessage", known ? null : unknownBarcode(barcode, "Take a photo of the product instead."));
    }

    private Object validateImage(Map<String, Object> b) {
        String deviceId = text(b, "deviceId"), uniqueId = Crypto.randomId();
        int[] rgb = imageColour(b);
        // The three nearest colour matches serve as the recognition results and are saved under
        // uniqueId together with the device.
        List<String> ranked = rgb == null ? List.of() : data.rank(rgb).subList(0, 3);
        if (rgb != null) {
            state.get("recognitions").put(uniqueId, obj("deviceId", deviceId, "products", ranked, "time", System.currentTimeMillis()));
        }
        return obj("title", rgb == null ? BAD_IMAGE.get("title") : names(ranked.subList(0, 1)),
                "imageUrl", rgb == null ? null : image(ranked.get(0)), "imageRecognitions", recognitions(ranked, rgb, deviceId),
                "toastMessage", rgb == null ? BAD_IMAGE : null, "uniqueId", uniqueId);
    }

    private Object improve(Map<String, Object> b) {
        Map<String, Object> report = obj("functionality", text(b, "functionality"), "deviceId", text(b, "deviceId"),
                "uniqueId", text(b, "uniqueId"), "email", text(b, "email"), "message", text(b, "message"),
                "time", System.currentTimeMillis());
        list(state.get("reports").computeIfAbsent("reports", k -> new ArrayList<>())).add(report);
        return obj();
    }

    // ---- city ----

    private static Map<String, Object> cityInfo(Map<String, Object> userCity, Map<String, Object> c, String lang) {
        if (c == null) {
            Object name = userCity.get("officialCityName") != null ? userCity.get("officialCityName") : "Unknown city";
            return obj("cityInfo", obj("cityId", userCity.get("cityId"), "officialCityName", name, "localizedName", name,
                    "cityMembershipState", "UNKNOWN", "cityNames", List.of(), "countryCode", "", "popularity", 0));
        }
        List<?> names = list(c.get("cityNames")).stream().map(n -> map(n).get("cityName")).distinct().toList();
        return obj("cityInfo", obj("cityId", c.get("cityId"), "officialCityName", c.get("officialCityName"),
                "localizedName", Catalogue.cityName(c, lang), "cityMembershipState", c.get("cityMembershipState"),
                "cityNames", names, "countryCode", c.get("countryCode"), "popularity", c.get("popularity")));
    }

    private Map<String, Object> cityInfo(Map<String, Object> userCity, String lang) {
        return cityInfo(userCity, data.cities.get(((Number) userCity.get("cityId")).longValue()), lang);
    }

    /** Stores the user's city; a new city resets the sorting type unless one is given. */
    private Map<String, Object> storeCity(Map<String, Object> b, String sorting) {
        if (sorting != null && !SORTING.contains(sorting)) throw new Rule(1007, "Unknown sortingType " + sorting);
        long userId = user(b), cityId = number(b, "cityId");
        Map<String, Object> old = map(state.get("userCities").get(String.valueOf(userId)));
        boolean same = old != null && ((Number) old.get("cityId")).longValue() == cityId;
        Map<String, Object> c = data.cities.get(cityId);
        Object name = c != null ? c.get("officialCityName") : b.get("officialCityName") != null ? b.get("officialCityName")
                : same ? old.get("officialCityName") : null;
        Map<String, Object> userCity = obj("cityId", cityId, "officialCityName", name,
                "sortingType", sorting != null ? sorting : same ? old.get("sortingType") : null);
        state.get("userCities").put(String.valueOf(userId), userCity);
        return userCity;
    }
}
