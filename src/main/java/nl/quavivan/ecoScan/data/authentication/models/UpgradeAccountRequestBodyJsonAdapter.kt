/*
 * Converts UpgradeAccountRequestBody to and from a JSON object with six keys, four required and
 * two nullable. fromJson sends each key by its index in options into a local variable and skips
 * unknown keys. It checks for missing required keys only after the closing brace. toJson writes
 * all six keys in declaration order through three adapters looked up once at construction:
 * DeviceInfo, non-null String and nullable String.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpgradeAccountRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpgradeAccountRequestBody>() {
  /**
   * Indexes here drive the 0 to 5 branches in fromJson, so reordering names without reordering the
   * branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo", "userToken",
      "email", "firstName", "lastName", "password")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(DeviceInfo::class.java,
      emptySet(), "deviceInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userToken")

  /**
   * Shared by firstName and lastName, so a JSON null for either is accepted rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * 47 is the exact length: 21 characters of prefix, 25 of the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpgradeAccountRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): UpgradeAccountRequestBody {
    var deviceInfo: DeviceInfo? = null
    var userToken: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
        1 -> userToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "userToken", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        // A null firstName and an absent one both end up null, so the two cases cannot be told
        // apart after reading.
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked here in argument order, so {"email":"a"} fails on deviceInfo
    // first, while firstName and lastName pass through unchecked.
    return UpgradeAccountRequestBody(
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
        userToken = userToken ?: throw Util.missingProperty("userToken", "userToken", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName,
        lastName = lastName,
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpgradeAccountRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("userToken")
    stringAdapter.toJson(writer, value_.userToken)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    // A null name still goes to the writer, so whether the key appears depends on the writer's
    // serializeNulls setting.
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
