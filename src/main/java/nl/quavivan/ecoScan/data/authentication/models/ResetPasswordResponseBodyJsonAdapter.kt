/*
 * Reads a ResetPasswordResponseBody from any JSON object, discarding every key, and writes it back
 * as an empty object.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResetPasswordResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordResponseBody>() {
  /**
   * With no names registered, selectName returns -1 for every key, so each member is skipped and
   * the loop only checks that the input is a well-formed object; a non-object input makes
   * beginObject throw.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResetPasswordResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordResponseBody {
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
    return ResetPasswordResponseBody()
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
