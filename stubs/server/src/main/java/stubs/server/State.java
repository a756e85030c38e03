// Stand-in for the app's backend, written for local runs and tests: mutable state kept as JSON files in a folder,
// so a restarted server keeps accounts, devices, cities, scans, reports and reset codes.
package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class State {
    private final Path dir;
    private final Map<String, Map<String, Object>> files = new HashMap<>();
    private final Map<String, String> written = new HashMap<>();

    State(Path dir) throws IOException {
        this.dir = dir;
        Files.createDirectories(dir);
    }

    /** The object kept in {@code name}.json, loaded on first use (empty when the file is missing). */
    synchronized Map<String, Object> get(String name) {
        return files.computeIfAbsent(name, n -> {
            Path p = dir.resolve(n + ".json");
            try {
                if (!Files.exists(p)) return new LinkedHashMap<>();
                String text = Files.readString(p, StandardCharsets.UTF_8);
                written.put(n, text);
                return Json.map(Json.parse(text));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Next value of a counter kept in counters.json. */
    synchronized long next(String counter, long first) {
        Map<String, Object> c = get("counters");
        long v = c.get(counter) instanceof Number n ? n.longValue() : first;
        c.put(counter, v + 1);
        return v;
    }

    /** Writes every loaded file whose content changed (temp file, then move). */
    synchronized void flush() {
        files.forEach((name, value) -> {
            String text = Json.write(value);
            if (text.equals(written.get(name))) return;
            try {
                Path tmp = dir.resolve(name + ".json.tmp");
                Files.writeString(tmp, text, StandardCharsets.UTF_8);
                Files.move(tmp, dir.resolve(name + ".json"), StandardCopyOption.REPLACE_EXISTING);
                written.put(name, text);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    synchronized void appendLine(String file, String line) {
        try {
            Files.writeString(dir.resolve(file), line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
