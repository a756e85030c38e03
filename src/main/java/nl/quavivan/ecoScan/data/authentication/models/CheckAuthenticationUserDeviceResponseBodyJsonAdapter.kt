/*
 * Moshi adapter mapping CheckAuthenticationUserDeviceResponseBody to a JSON object with one
 * boolean key, success. Parsing skips keys it does not recognise, so extra fields in a response do
 * not break it. It requires success to be present and non-null.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckAuthenticationUserDeviceResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckAuthenticationUserDeviceResponseBody>() {
    private val options = JsonReader.Options.of("success")

    /**
     * Looked up for the primitive boolean type, matching the non-nullable Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): CheckAuthenticationUserDeviceResponseBody {
        reader.beginObject()

        var success: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success", "success", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"success": true, "extra": 1} yields success = true with extra skipped, while
        // {} throws a missing property error.
        return CheckAuthenticationUserDeviceResponseBody(
            success = success
                ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    /**
     * Null input throws; callers that need null written out must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CheckAuthenticationUserDeviceResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(63)
        .append("GeneratedJsonAdapter(")
        .append("CheckAuthenticationUserDeviceResponseBody")
        .append(')')
        .toString()
}
