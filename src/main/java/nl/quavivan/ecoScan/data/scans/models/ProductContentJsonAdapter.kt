/*
 * Reads and writes ProductContent as a JSON object with optional title and description keys. Both
 * keys use one nullable string adapter, taken from Moshi once. Neither key is required, so
 * fromJson never throws for a missing or null value, and an empty object {} gives both fields
 * null.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  /**
   * Shared by title and description; it accepts a JSON null and returns null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): ProductContent {
    var tmpTitle: String? = null
    var tmpDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // title
          tmpTitle = stringAdapter.fromJson(reader)
        }
        1 -> {
          // description
          tmpDescription = stringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ProductContent(
        title = tmpTitle,
        description = tmpDescription
    )
  }

  /**
   * Both keys are passed to the writer even when their values are null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductContent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * 36 = 21 prefix characters + 14 characters of the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductContent").append(')') }
}
