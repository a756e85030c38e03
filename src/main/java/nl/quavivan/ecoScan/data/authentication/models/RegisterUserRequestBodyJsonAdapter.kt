/*
 * Converts RegisterUserRequestBody to and from a JSON object with Moshi. fromJson reads keys in
 * any order into local nullable variables, skipping unknown keys, then builds the body and fails
 * if a required key was absent; toJson writes all five keys in fixed order. Email and password
 * share the non-null string adapter and both names share the nullable one.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegisterUserRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterUserRequestBody>() {
  /**
   * The index of each name here is the case number matched in fromJson, so reordering this list
   * requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo", "email", "firstName",
      "lastName", "password")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(DeviceInfo::class.java,
      emptySet(), "deviceInfo")

  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RegisterUserRequestBody").append(')') }

  /**
   * An explicit JSON null for deviceInfo, email or password throws at once via unexpectedNull,
   * while a missing key throws only after the object ends via missingProperty; a null or missing
   * firstName or lastName simply stays null. If a key repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): RegisterUserRequestBody {
    var deviceInfo: DeviceInfo? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw
            unexpectedNull("deviceInfo", "deviceInfo", reader)

        1 -> email = nonNullStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("email", "email", reader)

        2 -> firstName = nullableStringAdapter.fromJson(reader)

        3 -> lastName = nullableStringAdapter.fromJson(reader)

        4 -> password = nonNullStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("password", "password", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterUserRequestBody(
        deviceInfo = deviceInfo ?: throw missingProperty("deviceInfo", "deviceInfo",
            reader),
        email = email ?: throw missingProperty("email", "email", reader),
        firstName = firstName,
        lastName = lastName,
        password = password ?: throw missingProperty("password", "password",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUserRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("email")
    nonNullStringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    // Null names are still passed to the writer, so whether a null firstName or lastName appears
    // as a JSON null depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("password")
    nonNullStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
