/*
 * Parses and writes GeoLocation as a JSON object with numeric lat and lng keys. Both values go
 * through one primitive double adapter. Reading throws unless each key appears once with a
 * non-null value.
 */
package nl.quavivan.ecoScan.data.device.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * The primitive type is requested so that Moshi returns its double adapter. The name given is
   * lat, but the same adapter also reads lng.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "lat")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GeoLocation").append(')') }

  override fun fromJson(reader: JsonReader): GeoLocation {
    // The nullable locals tell "not yet seen" apart from a real 0.0, so a reply with lat 0 still
    // counts as present.
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        // An explicit null fails here with the field path; for example, {"lat": 52.1, "lng": null}
        // throws at lng.
        1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"lat": 52.1} ends with lng still null, so missingProperty throws for lng.
    return GeoLocation(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GeoLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
