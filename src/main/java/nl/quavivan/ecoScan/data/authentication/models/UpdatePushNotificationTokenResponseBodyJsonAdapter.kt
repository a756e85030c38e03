/*
 * Reads and writes UpdatePushNotificationTokenResponseBody as a JSON object but keeps none of its
 * contents. fromJson requires an object, discards every key in it and returns a fresh instance,
 * and toJson always emits an empty object.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePushNotificationTokenResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePushNotificationTokenResponseBody>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each key and its value are
   * skipped and nothing from the body is kept.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UpdatePushNotificationTokenResponseBody")
      .append(')') }

  override fun fromJson(reader: JsonReader): UpdatePushNotificationTokenResponseBody {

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
    return UpdatePushNotificationTokenResponseBody()
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePushNotificationTokenResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
