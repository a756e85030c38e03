/*
 * Reads and writes an AddressComponent as a JSON object keyed long_name, short_name and types.
 * Each value is handed to an adapter taken from the Moshi instance passed in. Reading accepts the
 * keys in any order and skips unknown keys. Each key fills a local slot, and the object is built
 * only once the closing brace is reached and all three slots are filled.
 */
package nl.quavivan.ecoScan.data.device.models.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressComponent>() {
  /**
   * The index of each name here is what selectName returns, so the when branches 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("long_name", "short_name", "types")

  /**
   * One String adapter serves both name fields; the last argument only labels the field in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "longName")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddressComponent").append(')') }

  override fun fromJson(reader: JsonReader): AddressComponent {
    var longName: String? = null
    var shortName: String? = null
    var types: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once with the JSON path, instead of being left for
        // the missing-key check below.
        0 -> longName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longName",
            "long_name", reader)
        1 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "short_name", reader)
        2 -> types = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
            "types", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its slot null, so construction throws here. A duplicate
    // key simply keeps the last value read.
    return AddressComponent(
        longName = longName ?: throw Util.missingProperty("longName", "long_name", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "short_name", reader),
        types = types ?: throw Util.missingProperty("types_", "types", reader)
    )
  }

  /**
   * Writes all three keys in the same order they are read.
   */
  override fun toJson(writer: JsonWriter, value: AddressComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("long_name")
    stringAdapter.toJson(writer, value.longName)
    writer.name("short_name")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("types")
    listOfStringAdapter.toJson(writer, value.types)
    writer.endObject()
  }
}
