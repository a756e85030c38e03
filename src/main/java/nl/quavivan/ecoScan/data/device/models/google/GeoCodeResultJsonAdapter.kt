/*
 * Maps GeoCodeResult to and from a JSON object with the keys address_components, geometry and
 * types. Each value is handed to a nullable adapter built from Moshi when the adapter is
 * constructed. Nested values follow their own adapters' rules, so address parts go through the
 * AddressComponent adapter and geometry through the GeoGeometry adapter. No key is required at
 * this level.
 */
package nl.quavivan.ecoScan.data.device.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoCodeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoCodeResult>() {
  /**
   * Positions 0, 1 and 2 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_components", "geometry",
      "types")

  private val nullableListOfAddressComponentAdapter:
      JsonAdapter<List<AddressComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponent::class.java),
      emptySet(), "addressComponents")

  private val nullableGeoGeometryAdapter: JsonAdapter<GeoGeometry?> =
      moshi.adapter(GeoGeometry::class.java, emptySet(), "geometry")

  /**
   * This adapter is typed as nullable, so an absent or null types list is accepted rather than
   * rejected.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GeoCodeResult").append(')') }

  /**
   * Missing keys, explicit nulls and unknown keys are all tolerated here. An address part that
   * lacks a name or types still throws from the adapter Moshi gives for AddressComponent.
   */
  override fun fromJson(reader: JsonReader): GeoCodeResult {
    var addressComponents: List<AddressComponent>? = null
    var geometry: GeoGeometry? = null
    var types: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addressComponents = nullableListOfAddressComponentAdapter.fromJson(reader)
        1 -> geometry = nullableGeoGeometryAdapter.fromJson(reader)
        2 -> types = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoCodeResult(
        addressComponents = addressComponents,
        geometry = geometry,
        types = types
    )
  }

  /**
   * Writes the three keys in the same order they are read; null fields are passed to the nullable
   * adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value: GeoCodeResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_components")
    nullableListOfAddressComponentAdapter.toJson(writer, value.addressComponents)
    writer.name("geometry")
    nullableGeoGeometryAdapter.toJson(writer, value.geometry)
    writer.name("types")
    nullableListOfStringAdapter.toJson(writer, value.types)
    writer.endObject()
  }
}
