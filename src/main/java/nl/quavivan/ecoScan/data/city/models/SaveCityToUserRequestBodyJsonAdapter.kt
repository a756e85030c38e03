/*
 * Converts SaveCityToUserRequestBody to and from a JSON object keyed userId, deviceId, cityId and
 * officialCityName, with each value handled by a Long or String adapter taken once from the Moshi
 * instance. fromJson gathers fields into local nullable variables in whatever order the keys
 * arrive and builds the body only after the object closes. toJson writes the four keys in a fixed
 * order.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveCityToUserRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveCityToUserRequestBody>() {
  /**
   * selectName returns a key's index here, 0 for userId through 3 for officialCityName, or -1 for
   * any other key; reordering these names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceId", "cityId",
      "officialCityName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "officialCityName")

  override fun fromJson(reader: JsonReader): SaveCityToUserRequestBody {
    var userId: Long? = null
    var deviceId: String? = null
    var cityId: Long? = null
    var officialCityName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull; if a key repeats, the
        // last value wins.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> cityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
            reader)
        3 -> officialCityName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty, e.g. {"userId":1,"deviceId":"a"}
    // fails on cityId, while officialCityName may stay null.
    return SaveCityToUserRequestBody(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        officialCityName = officialCityName)
  }

  override fun toJson(writer: JsonWriter, value: SaveCityToUserRequestBody?) {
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
    writer.name("officialCityName")
    nullableStringAdapter.toJson(writer, value.officialCityName)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the type name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SaveCityToUserRequestBody").append(')')
    }
}
