/*
 * Moshi adapter mapping ForgotPasswordRequestBody to a JSON object with a single email key.
 * Reading skips any other keys and fails if email is missing or null; writing emits just that key.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordRequestBody>() {
    private val options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ForgotPasswordRequestBody {
        reader.beginObject()

        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last email value wins, since each match overwrites the
                // local.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email", "email", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"email": null} fails at the read above with an unexpected-null error, while {}
        // gets here and fails as a missing property.
        return ForgotPasswordRequestBody(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * Passing null throws instead of writing a JSON null; wrap the adapter with nullSafe to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(").append("ForgotPasswordRequestBody").append(')').toString()
}
