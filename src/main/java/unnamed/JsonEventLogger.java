/*
 * Builds one JSON object per call, containing the time from the injected Clock, the source, the
 * event, an array of component strings and an array of parameter strings. It then writes the text
 * through LogUtil.logMessage. When LoggingFlags.EVENT_LOGGING is off, the method returns before
 * doing any work.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

/**
 * Writes structured JSON event records to the log when event logging is enabled.
 */
public final class JsonEventLogger {

    private final Clock clock;

    public void log(List<Object> components, String source, String event, Object... params) {
        // Returning here skips the clock read and all string building when logging is disabled.
        if (!LoggingFlags.EVENT_LOGGING.get()) {
            return;
        }

        long timestampMs = clock.now();

        StringWriter outputWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(outputWriter);

        try {
            jsonWriter.beginObject();

            jsonWriter.name("timestamp").value(timestampMs);
            jsonWriter.name("source").value(source);
            jsonWriter.name("event").value(event);

            jsonWriter.name("components").beginArray();
            for (Object component : components) {
                jsonWriter.value(component.toString());
            }
            jsonWriter.endArray();

            jsonWriter.name("params").beginArray();
            for (Object param : params) {
                // A null parameter becomes JSON null. For example, params (1, null) produce
                // ["1",null].
                jsonWriter.value(param == null ? null : param.toString());
            }
            jsonWriter.endArray();

            jsonWriter.endObject();

            jsonWriter.flush();
            jsonWriter.close();
        } catch (IOException ex) {
            // After an IOException, execution still falls through to the logMessage call below,
            // which logs whatever text was written so far.
            LogUtil.logThrowable("unable to log", ex);
        }

        LogUtil.logMessage(outputWriter.toString());
    }

    public JsonEventLogger(Clock clock) {
        this.clock = clock;
    }
}
