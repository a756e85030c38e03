/*
 * Converts a push-token update body to and from UpdatePushNotificationTokenRequestBody, where all
 * three keys are required. fromJson matches each key to its index in options and stores it in a
 * local variable, skipping unknown keys. It builds the object only after the closing brace, so a
 * missing key is reported once the whole object has been read. toJson writes the same three keys
 * in a fixed order through the cached child adapters.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePushNotificationTokenRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePushNotificationTokenRequestBody>() {
  /**
   * selectName returns a name's index in this list, so this order must stay in step with the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo",
      "pushToken", "userToken")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(DeviceInfo::class.java,
      emptySet(), "deviceInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushToken")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UpdatePushNotificationTokenRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePushNotificationTokenRequestBody {
    var deviceInfo: DeviceInfo? = null
    var pushToken: String? = null
    var userToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, and a repeated key overwrites
        // the earlier value.
        0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
        1 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken", "pushToken", reader)
        2 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "userToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"pushToken":"a","x":1}, x is skipped and deviceInfo is still null here, so
    // missingProperty throws for deviceInfo.
    return UpdatePushNotificationTokenRequestBody(
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
        pushToken = pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader),
        userToken = userToken ?: throw Util.missingProperty("userToken", "userToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePushNotificationTokenRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("pushToken")
    stringAdapter.toJson(writer, value_.pushToken)
    writer.name("userToken")
    stringAdapter.toJson(writer, value_.userToken)
    writer.endObject()
  }
}
