/*
 * Converts ImproveAdviceRequestBody to and from JSON, using one shared String adapter for all five
 * fields. Reading stores each known key in a nullable local and skips unknown keys. It builds the
 * object only after the closing brace, so a missing field is reported only then. Writing always
 * emits the five keys in declaration order.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class ImproveAdviceRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImproveAdviceRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("functionality", "deviceId",
      "uniqueId", "email", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "functionality")

  /**
   * 46 equals the result length: 21 for the prefix, 24 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ImproveAdviceRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ImproveAdviceRequestBody {
    var functionality: String? = null
    var deviceId: String? = null
    var uniqueId: String? = null
    var email: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options list, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws right away instead of waiting for the
          // missing-property check.
          functionality = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("functionality", "functionality", reader)
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        2 -> {
          uniqueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId",
              "uniqueId", reader)
        }
        3 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        4 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are checked in the order written, so {"functionality":"x"} fails naming
    // deviceId, the first absent field.
    return ImproveAdviceRequestBody(
        functionality = functionality ?: throw Util.missingProperty("functionality", "functionality",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: ImproveAdviceRequestBody?) {
    // Unlike reading, writing does no per-field null checks, since every property has a non-null
    // type.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("functionality")
    stringAdapter.toJson(writer, value.functionality)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value.uniqueId)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
