/*
 * Converts GetAllProductsResponseBody to and from JSON through Moshi. fromJson walks the object
 * once, matching keys against a prebuilt options table and passing the products value to a list
 * adapter resolved from Moshi at construction. toJson writes that single key back. Unknown keys
 * are skipped, while a null or absent products value throws.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAllProductsResponseBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetAllProductsResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  override fun fromJson(reader: JsonReader): GetAllProductsResponseBody {
    // Stays null until the key appears, and a repeated key overwrites the earlier list.
    var products: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAllProductsResponseBody(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAllProductsResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.endObject()
  }

  /**
   * The capacity of 48 is exactly 21 + 26 + 1, the length of the result.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetAllProductsResponseBody").append(')') }
}
