/*
 * Converts SecureRequest to and from a three-key JSON object, mapping the Kotlin property ivCode
 * to the JSON key initializationVector. fromJson collects each key into a nullable local. It
 * throws on an explicit JSON null and, once the object is closed, on any absent key. Unknown keys
 * are skipped, and a repeated key keeps its last value. toJson writes the three keys in options
 * order through one shared String adapter.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecureRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecureRequest>() {
    /**
     * Positions 0 to 2 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cryptoSessionId", "body",
            "initializationVector")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cryptoSessionId")

    override fun fromJson(reader: JsonReader): SecureRequest {
        var cryptoSessionId: String? = null
        var body: String? = null
        var ivCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null value fails here rather than at the missing-key
                // check after the loop.
                0 -> cryptoSessionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cryptoSessionId", "cryptoSessionId", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("body", "body", reader)
                // Error messages name the property ivCode and the JSON key initializationVector
                // separately, so both appear.
                2 -> ivCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ivCode", "initializationVector", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so the first absent key is the one reported.
        return SecureRequest(
                cryptoSessionId = cryptoSessionId ?: throw
                        Util.missingProperty("cryptoSessionId", "cryptoSessionId", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                ivCode = ivCode ?: throw Util.missingProperty("ivCode", "initializationVector",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SecureRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cryptoSessionId")
        stringAdapter.toJson(writer, value.cryptoSessionId)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("initializationVector")
        stringAdapter.toJson(writer, value.ivCode)
        writer.endObject()
    }

    /**
     * 35 is the exact result length: 21-character prefix, 13 for SecureRequest, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SecureRequest").append(')')
    }
}
