/*
 * Converts CryptoSessionResponse to and from a JSON object with the string keys body,
 * initializationVector and statusCode. Parsing accepts the keys in any order and ignores extra
 * ones, then requires all three before constructing the response; writing emits the three keys in
 * declaration order.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class CryptoSessionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoSessionResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key, which drives
     * the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "initializationVector", "statusCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(CryptoSessionResponse)"

    override fun fromJson(reader: JsonReader): CryptoSessionResponse {
        var body: String? = null
        var initializationVector: String? = null
        var statusCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each occurrence is read and the last one wins, because the local
            // variable is simply reassigned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> body =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> initializationVector = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("initializationVector", "initializationVector", reader)
                2 -> statusCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
            }
        }
        reader.endObject()
        return CryptoSessionResponse(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            initializationVector = initializationVector
                ?: throw Util.missingProperty("initializationVector", "initializationVector", reader),
            statusCode = statusCode
                ?: throw Util.missingProperty("statusCode", "statusCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CryptoSessionResponse?) {
        // fromJson never returns null, but this method receives a nullable value and rejects null
        // explicitly.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("initializationVector")
        stringAdapter.toJson(writer, value_.initializationVector)
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
