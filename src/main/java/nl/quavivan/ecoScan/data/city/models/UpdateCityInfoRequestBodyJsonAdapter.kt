/*
 * Converts UpdateCityInfoRequestBody to and from a JSON object keyed userId, deviceId, cityId and
 * sortingType, using one Long and one String adapter from the Moshi instance. fromJson fills local
 * nullable variables as keys arrive in any order, skips unknown keys, and builds the body after
 * the object ends; all four fields are required. toJson writes the keys in a fixed order.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCityInfoRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCityInfoRequestBody>() {
  /**
   * selectName maps these names to 0 through 3 in this order and any other key to -1, matching the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceId", "cityId",
      "sortingType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * Shared by deviceId and sortingType, as longAdapter is shared by userId and cityId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun fromJson(reader: JsonReader): UpdateCityInfoRequestBody {
    var userId: Long? = null
    var deviceId: String? = null
    var cityId: Long? = null
    var sortingType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> cityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
            reader)
        // A JSON null throws unexpectedNull; a repeated key keeps its last value.
        3 -> sortingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sortingType", "sortingType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked in parameter order, so with both cityId and sortingType absent the error names
    // cityId.
    return UpdateCityInfoRequestBody(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        sortingType = sortingType ?: throw Util.missingProperty("sortingType", "sortingType",
            reader))
  }

  override fun toJson(writer: JsonWriter, value: UpdateCityInfoRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("cityId")
    longAdapter.toJson(writer, value.cityId)
    writer.name("sortingType")
    stringAdapter.toJson(writer, value.sortingType)
    writer.endObject()
  }

  /**
   * 47 is the 21-character prefix plus the 25-character type name plus the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateCityInfoRequestBody").append(')')
    }
}
