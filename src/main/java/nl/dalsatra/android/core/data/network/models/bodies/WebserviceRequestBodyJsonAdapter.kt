/*
 * Converts WebserviceRequestBody to and from JSON with Moshi, using one string adapter for all
 * three fields. None of the fields has a default, so fromJson needs no bitmask or reflection and
 * calls the constructor directly once the object ends. toJson writes the fields in a fixed order.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebserviceRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<WebserviceRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "callVersion",
            "requestBody")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    override fun fromJson(reader: JsonReader): WebserviceRequestBody {
        reader.beginObject()
        var identifier: String? = null
        var callVersion: String? = null
        var requestBody: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws immediately. A repeated key overwrites the
                    // earlier value.
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                1 -> {
                    callVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callVersion", "callVersion", reader)
                }
                2 -> {
                    requestBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestBody", "requestBody", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order identifier, callVersion, requestBody, so only the
        // first missing one is reported.
        return WebserviceRequestBody(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                callVersion = callVersion ?: throw Util.missingProperty("callVersion", "callVersion", reader),
                requestBody = requestBody ?: throw Util.missingProperty("requestBody", "requestBody", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebserviceRequestBody?) {
        // Null is rejected here, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("callVersion")
        stringAdapter.toJson(writer, value.callVersion)
        writer.name("requestBody")
        stringAdapter.toJson(writer, value.requestBody)
        writer.endObject()
    }

    /**
     * Capacity 43 is the 21-character prefix, the 21-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WebserviceRequestBody").append(')')
    }
}
