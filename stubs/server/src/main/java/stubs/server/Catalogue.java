// Stand-in for the app's backend, written for local runs and tests: read-only data from the classpath
// (products, barcodes, waste containers, cities per country, the RSA private key, images and their average colours).
package stubs.server;

import static stubs.server.Json.list;
import static stubs.server.Json.map;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Catalogue {
    static final String ROOT = "stubserver/";

    final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    final Map<String, Object> barcodes;
    final Map<String, Object> containers;
    final Map<String, Object> separation;
    /** Country code (lower case) → the city list in the wire shape of the storage host. */
    final Map<String, String> cityLists = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> cities = new LinkedHashMap<>();
    final Map<String, int[]> colours = new LinkedHashMap<>();
    final PrivateKey privateKey;

    Catalogue() throws IOException {
        Map<String, Object> c = map(Json.parse(text("catalogue.json")));
        for (Object p : list(c.get("products"))) {
            Map<String, Object> product = map(p);
            products.put(str(product.get("systemName")), product);
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(resource("images/" + product.get("image"))));
            colours.put(str(product.get("systemName")), averageColour(img));
        }
        barcodes = map(c.get("barcodes"));
        containers = map(c.get("containers"));
        separation = map(c.get("separation"));
        for (Object cc : list(c.get("countries"))) {
            Map<String, Object> file = map(Json.parse(text("cities/" + cc + ".json")));
            List<Object> wire = new ArrayList<>();
            for (Object o : list(file.get("cities"))) {
                Map<String, Object> city = map(o);
                List<Object> names = new ArrayList<>();
                map(city.remove("names")).forEach((lang, name) -> names.add(obj("languageCode", lang, "cityName", name)));
                city.put("cityNames", names);
                wire.add(obj("cityId", city.get("cityId"), "officialCityName", city.get("officialCityName"),
                        "cityMembershipState", city.get("cityMembershipState"), "cityNames", names,
                        "popularity", city.get("popularity")));
                city.put("countryCode", file.get("countryCode"));
                city.put("countryName", file.get("countryName"));
                cities.put(((Number) city.get("cityId")).longValue(), city);
            }
            cityLists.put(str(cc), Json.write(obj("cities", wire, "countryCode", file.get("countryCode"))));
        }
        try {
            privateKey = Crypto.privateKey(text("server-private-key.txt"));
        } catch (GeneralSecurityException e) {
            throw new IOException("bad private key resource", e);
        }
    }

    static byte[] resource(String path) {
        try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(ROOT + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(String path) {
        byte[] b = resource(path);
        if (b == null) throw new IllegalStateException("missing resource " + ROOT + path);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Mean RGB of an image, sampling at most about 250k pixels. */
    static int[] averageColour(BufferedImage img) {
        int step = (int) Math.max(1, Math.sqrt((double) img.getWidth() * img.getHeight() / 250_000));
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 255;
                g += (p >> 8) & 255;
                b += p & 255;
                n++;
            }
        }
        return new int[] {(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    static double distance(int[] a, int[] b) {
        double dr = a[0] - b[0], dg = a[1] - b[1], db = a[2] - b[2];
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Product system names ordered by the distance of their image colour to {@code rgb}, nearest first. */
    List<String> rank(int[] rgb) {
        // Products are ranked by the RGB distance of mean colours alone, so any photo of similar
        // overall colour matches; for example a mean of (200,100,50) is nearer an image averaging
        // (190,100,60), at a distance of about 14.1, than one averaging (200,60,50), at a distance
        // of 40.
        List<String> names = new ArrayList<>(colours.keySet());
        names.sort(Comparator.comparingDouble(n -> distance(colours.get(n), rgb)));
        return names;
    }

    /** The product in the wire shape {localizedName, productCategory, popularity, synonyms, systemName}. */
    Map<String, Object> wireProduct(String systemName) {
        Map<String, Object> p = products.get(systemName);
        return obj("localizedName", p.get("localizedName"), "productCategory", p.get("productCategory"),
                "popularity", p.get("popularity"), "synonyms", p.get("synonyms"), "systemName", systemName);
    }

    List<String> productsForBarcode(String barcode) {
        List<String> out = new ArrayList<>();
        List<Object> l = list(barcodes.get(barcode));
        if (l != null) l.forEach(o -> out.add(str(o)));
        return out;
    }

    /** Container system name for a product under a separation type (UNKNOWN as the default). */
    String containerFor(String productName, String separationType) {
        String stream = str(products.get(productName).get("stream"));
        Map<String, Object> table = map(separation.get(separationType));
        Object name = table == null ? null : table.get(stream);
        return str(name != null ? name : map(separation.get("UNKNOWN")).get(stream));
    }

    /** The city's name in a language, else its official name. */
    static String cityName(Map<String, Object> city, String lang) {
        for (Object o : list(city.get("cityNames"))) {
            if (str(map(o).get("languageCode")).equalsIgnoreCase(lang)) return str(map(o).get("cityName"));
        }
        return str(city.get("officialCityName"));
    }

    /** Nearest city within {@code maxKm}, or null. */
    Map<String, Object> nearestCity(double lat, double lng, double maxKm) {
        Map<String, Object> best = null;
        double bestKm = maxKm;
        for (Map<String, Object> c : cities.values()) {
            double km = km(lat, lng, ((Number) c.get("lat")).doubleValue(), ((Number) c.get("lng")).doubleValue());
            if (km <= bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
