/*
 * Converts ForgotPasswordResponseBody to and from JSON as a fieldless object: reading consumes and
 * discards every member, and writing a non-null value emits {}.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ForgotPasswordResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordResponseBody>() {
  /**
   * The name list is empty, so selectName returns -1 for every key and each member goes to the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): ForgotPasswordResponseBody {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPasswordResponseBody()
  }

  public override fun toJson(writer: JsonWriter, value: ForgotPasswordResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length: 21 prefix characters, 26 for the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordResponseBody").append(')') }
}
