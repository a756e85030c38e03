/*
 * Converts GeoCodeResponse to and from a JSON object whose only read key is results. Each list
 * entry is handled by whatever adapter Moshi supplies for GeoCodeResult, and other keys are
 * skipped.
 */
package nl.quavivan.ecoScan.data.device.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val nullableListOfGeoCodeResultAdapter: JsonAdapter<List<GeoCodeResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GeoCodeResult::class.java),
      emptySet(), "results")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GeoCodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): GeoCodeResponse {
    var results: List<GeoCodeResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null and a missing key both leave results null, which
        // the model allows.
        0 -> results = nullableListOfGeoCodeResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoCodeResponse(
        results = results
    )
  }

  /**
   * A null results list still goes through the nullable adapter. Whether the key then appears in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: GeoCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfGeoCodeResultAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
