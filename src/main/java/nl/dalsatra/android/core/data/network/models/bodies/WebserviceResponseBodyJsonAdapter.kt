/*
 * Converts between JSON objects carrying a statusCode number and a body string and
 * WebserviceResponseBody values, using Moshi's name matching and one delegate adapter per field.
 * Reading collects each field into a nullable local and builds the value only after the whole
 * object is consumed, and writing emits both keys in a fixed order.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebserviceResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebserviceResponseBody>() {
  /**
   * selectName returns positions in this list, so 0 means statusCode and 1 means body, and
   * reordering the names requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "body")

  private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "statusCode")

  private val bodyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  override fun toString(): String = "GeneratedJsonAdapter(WebserviceResponseBody)"

  override fun fromJson(reader: JsonReader): WebserviceResponseBody {
    var statusCode: Int? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins, and an unknown key
      // matches -1 and is skipped, e.g. in {"statusCode":200,"body":"ok","x":1} x is ignored.
      when (reader.selectName(options)) {
        0 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, with statusCode checked first, so an object lacking both
    // reports statusCode.
    return WebserviceResponseBody(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
            reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WebserviceResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.name("body")
    bodyAdapter.toJson(writer, value.body)
    writer.endObject()
  }
}
