/*
 * Converts ResetPasswordRequestBody to and from JSON through two delegate adapters: one String
 * adapter shared by email and password, and one primitive Int adapter for resetCode. fromJson
 * gathers the three keys in any order, skipping others, and constructs the body only once the
 * object is closed; toJson writes them in fixed order.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResetPasswordRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "resetCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Int::class.javaPrimitiveType requests the int adapter, so a fractional or out-of-range number
   * such as 12.5 for resetCode makes fromJson throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "resetCode")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordRequestBody {
    var email: String? = null
    var password: String? = null
    // resetCode is held as a boxed Int? only to track whether the key was seen; a JSON null for it
    // throws below rather than leaving it unset.
    var resetCode: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email",
            "email", reader)

        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
            "password", reader)

        2 -> resetCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("resetCode",
            "resetCode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPasswordRequestBody(
        email = email ?: throw missingProperty("email", "email", reader),
        password = password ?: throw missingProperty("password", "password",
            reader),
        resetCode = resetCode ?: throw missingProperty("resetCode", "resetCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequestBody?) {
    // Null input throws a NullPointerException instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("resetCode")
    intAdapter.toJson(writer, value_.resetCode)
    writer.endObject()
  }
}
