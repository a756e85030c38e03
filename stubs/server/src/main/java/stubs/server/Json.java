// Stand-in for the app's backend, written for local runs and tests: JSON helpers over Moshi's Map/List adapter.
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);
    private static final JsonAdapter<Object> WRITER = ADAPTER.serializeNulls();

    private Json() {}

    /** Parses any JSON; whole numbers become Long so they are written back without ".0". */
    static Object parse(String text) throws IOException {
        return norm(ADAPTER.fromJson(text));
    }

    static String write(Object value) {
        return WRITER.toJson(value);
    }

    private static Object norm(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 9.0e15) return d.longValue();
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put((String) k, norm(v)));
            return out;
        }
        if (o instanceof List<?> l) {
            List<Object> out = new ArrayList<>(l.size());
            for (Object v : l) out.add(norm(v));
            return out;
        }
        return o;
    }

    /** Builds an ordered JSON object from key/value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : null;
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }
}
