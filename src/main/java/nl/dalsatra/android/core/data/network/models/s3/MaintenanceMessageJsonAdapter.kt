/*
 * Maps a JSON object with language and message strings to MaintenanceMessage and back. One string
 * adapter serves both fields, so the language label passed at lookup does not tie it to that key.
 * Reading keeps the last value of a repeated key, skips unknown keys and checks for absent keys
 * only once the object is closed.
 */
package nl.dalsatra.android.core.data.network.models.s3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaintenanceMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  override fun toString(): String = "GeneratedJsonAdapter(MaintenanceMessage)"

  override fun fromJson(reader: JsonReader): MaintenanceMessage {
    var language: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching goes by name, not position, so {"message":"Down","language":"en"} fills both
      // fields despite the reversed order.
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("language", "language", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent the error names language, because it is checked first.
    return MaintenanceMessage(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MaintenanceMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
