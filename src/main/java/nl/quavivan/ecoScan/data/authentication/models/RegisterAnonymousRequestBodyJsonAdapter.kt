/*
 * Converts RegisterAnonymousRequestBody to and from a one-key JSON object, passing the deviceInfo
 * value to the DeviceInfo adapter fetched from Moshi at construction. Reading skips any extra
 * keys, and writing a non-null value emits exactly the deviceInfo key.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterAnonymousRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterAnonymousRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> =
      moshi.adapter<DeviceInfo>(DeviceInfo::class.java, emptySet(), "deviceInfo")

  public override fun fromJson(reader: JsonReader): RegisterAnonymousRequestBody {
    var deviceInfo: DeviceInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Index 0 is the only possible match because options holds one name. A JSON null here
            // throws unexpectedNull, and a duplicate key keeps the last value.
            deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterAnonymousRequestBody(
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RegisterAnonymousRequestBody?) {
    // A null value throws instead of writing JSON null; callers that need null output wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value.deviceInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RegisterAnonymousRequestBody").append(')') }
}
