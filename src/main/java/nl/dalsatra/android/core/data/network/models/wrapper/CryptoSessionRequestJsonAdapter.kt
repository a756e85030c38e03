/*
 * Converts CryptoSessionRequest to and from a JSON object whose keys body, clientId and
 * clientVersion match the property names. fromJson reads keys in any order, skips unknown ones,
 * and constructs the request only once the object is closed and all three strings are set; toJson
 * writes the keys back in that same order.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class CryptoSessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoSessionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "clientId", "clientVersion")
    /**
     * All three properties are non-null Strings with no qualifier annotations, so this one String
     * adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(CryptoSessionRequest)"

    override fun fromJson(reader: JsonReader): CryptoSessionRequest {
        var body: String? = null
        var clientId: String? = null
        var clientVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, while a key that never appears only throws
                // after endObject, when the constructor arguments are checked.
                0 -> body =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> clientId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                2 -> clientVersion =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientVersion", "clientVersion", reader)
            }
        }
        reader.endObject()
        return CryptoSessionRequest(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            clientVersion = clientVersion ?: throw Util.missingProperty("clientVersion", "clientVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CryptoSessionRequest?) {
        // A null value is refused before beginObject, so this call never leaves a half-open object
        // in the writer.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientVersion")
        stringAdapter.toJson(writer, value_.clientVersion)
        writer.endObject()
    }
}
