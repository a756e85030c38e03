/*
 * Converts EnrichedBody to and from a JSON object with eight keys: seven strings and a long
 * timestamp. fromJson reads the keys in any order into nullable locals. It throws on an explicit
 * JSON null for any key and, once the object is closed, on any key that never appeared. toJson
 * writes all eight keys in one fixed order. Both directions share one String adapter and one Long
 * adapter, both taken from the Moshi instance at construction. The options table ties each key to
 * the when-branch index that reads it.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrichedBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnrichedBody>() {
    /**
     * Positions here must match the when branches in fromJson: selectName returns 0 for identifier
     * through 7 for timestamp. Reordering or inserting a key without renumbering the branches
     * would send values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "clientVersion",
            "callVersion", "clientId", "localeCode", "body", "cryptoSessionId", "timestamp")

    /**
     * One adapter instance serves all seven string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timestamp")

    override fun fromJson(reader: JsonReader): EnrichedBody {
        var identifier: String? = null
        var clientVersion: String? = null
        var callVersion: String? = null
        var clientId: String? = null
        var localeCode: String? = null
        var body: String? = null
        var cryptoSessionId: String? = null
        // All locals start null, so a null left after the loop means the key was absent, which the
        // constructor call below rejects.
        var timestamp: Long? = null
        reader.beginObject()
        // A repeated key simply overwrites the local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a present key throws at once through unexpectedNull, naming
                // the key and the reader path, instead of waiting for the missing-key check.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifier", "identifier", reader)
                1 -> clientVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientVersion", "clientVersion", reader)
                2 -> callVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("callVersion", "callVersion", reader)
                3 -> clientId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientId", "clientId", reader)
                4 -> localeCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("localeCode", "localeCode", reader)
                5 -> body = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("body", "body", reader)
                6 -> cryptoSessionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cryptoSessionId", "cryptoSessionId", reader)
                7 -> timestamp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so payloads with extra fields still parse.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing key is reported.
        reader.endObject()
        // Each elvis throws a JsonDataException from missingProperty for the first absent key in
        // parameter order; for example, JSON lacking both body and timestamp reports body.
        return EnrichedBody(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                        reader),
                clientVersion = clientVersion ?: throw
                        Util.missingProperty("clientVersion", "clientVersion", reader),
                callVersion = callVersion ?: throw Util.missingProperty("callVersion",
                        "callVersion", reader),
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                localeCode = localeCode ?: throw Util.missingProperty("localeCode", "localeCode",
                        reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                cryptoSessionId = cryptoSessionId ?: throw
                        Util.missingProperty("cryptoSessionId", "cryptoSessionId", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                        reader)
        )
    }

    /**
     * The parameter is nullable only to fit the JsonAdapter signature; callers that need null
     * written must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EnrichedBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written on every call, in the same order as the options table.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("clientVersion")
        stringAdapter.toJson(writer, value.clientVersion)
        writer.name("callVersion")
        stringAdapter.toJson(writer, value.callVersion)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("localeCode")
        stringAdapter.toJson(writer, value.localeCode)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("cryptoSessionId")
        stringAdapter.toJson(writer, value.cryptoSessionId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact result length: 21 characters of prefix, 12 for EnrichedBody and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EnrichedBody").append(')')
    }
}
