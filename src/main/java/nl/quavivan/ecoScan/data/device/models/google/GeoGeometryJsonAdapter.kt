/*
 * Reads and writes GeoGeometry as a JSON object with one key, location. Its value goes through the
 * GeoLocation adapter obtained from Moshi, and unknown keys are skipped while reading.
 */
package nl.quavivan.ecoScan.data.device.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeoGeometryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoGeometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableGeoLocationAdapter: JsonAdapter<GeoLocation?> =
      moshi.adapter(GeoLocation::class.java, emptySet(), "location")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GeoGeometry").append(')') }

  override fun fromJson(reader: JsonReader): GeoGeometry {
    var location: GeoLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so an absent or null location stays null. A location object
        // missing lat or lng fails inside its own adapter instead.
        0 -> location = nullableGeoLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoGeometry(
        location = location
    )
  }

  /**
   * Writes only the location key, leaving null handling to the nullable location adapter.
   */
  override fun toJson(writer: JsonWriter, value: GeoGeometry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableGeoLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
