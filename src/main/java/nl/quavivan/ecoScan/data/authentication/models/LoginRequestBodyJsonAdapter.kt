/*
 * Reads and writes LoginRequestBody as a JSON object with the keys deviceInfo, email and password.
 * fromJson collects each field into a nullable local while scanning members in any order, then
 * builds the object after endObject, so a missing key and an explicit null fail at different
 * points. toJson writes the three keys in a fixed order. It hands deviceInfo to the DeviceInfo
 * adapter and both strings to one shared String adapter.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequestBody>() {
  /**
   * Order matters: selectName returns the index into this list, so 0, 1 and 2 in fromJson stand
   * for deviceInfo, email and password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo",
      "email",
      "password")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> =
      moshi.adapter<DeviceInfo>(DeviceInfo::class.java, emptySet(), "deviceInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  public override fun fromJson(reader: JsonReader): LoginRequestBody {
    var deviceInfo: DeviceInfo? = null
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws unexpectedNull right away, and a repeated key overwrites the
            // earlier value.
            deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
        }
        1 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        2 -> {
            password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and throws missingProperty here; for example,
    // {"email":"a","password":"b"} fails on deviceInfo.
    return LoginRequestBody(
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value.deviceInfo)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginRequestBody").append(')') }
}
