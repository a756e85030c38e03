/*
 * Converts UpdateCityInfoResponseBody to and from a JSON object whose only known key is cityInfo,
 * handing that value to the EcoScanCityInfo adapter taken from the Moshi instance. Unknown keys
 * are skipped name and value, so extra response fields are ignored.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCityInfoResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCityInfoResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cityInfo")

  private val ecoScanCityInfoAdapter: JsonAdapter<EcoScanCityInfo> =
      moshi.adapter(EcoScanCityInfo::class.java, emptySet(), "cityInfo")

  override fun fromJson(reader: JsonReader): UpdateCityInfoResponseBody {
    var cityInfo: EcoScanCityInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // cityInfo may not be null: a JSON null throws unexpectedNull here, and a missing key
        // throws missingProperty once the object is closed.
        0 -> cityInfo = ecoScanCityInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cityInfo", "cityInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCityInfoResponseBody(
        cityInfo = cityInfo ?: throw Util.missingProperty("cityInfo", "cityInfo", reader))
  }

  override fun toJson(writer: JsonWriter, value: UpdateCityInfoResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityInfo")
    ecoScanCityInfoAdapter.toJson(writer, value.cityInfo)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the type name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdateCityInfoResponseBody").append(')')
    }
}
