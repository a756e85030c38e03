/*
 * Converts GetProductsByBarcodeResponseBody to and from JSON with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi instance. fromJson reads the object key by
 * key into local nullable slots and builds the body only after the closing brace. toJson writes
 * all eight names in a fixed order. id, barcodeRecognised and products are required, while the
 * other five may be absent or null.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductsByBarcodeResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetProductsByBarcodeResponseBody>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered branches
   * in fromJson depend on this order; inserting or reordering a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "barcode", "barcodeRecognised",
      "imageUrl", "products", "subTitle", "title", "toastMessage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barcode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "barcodeRecognised")

  /**
   * Built from a parameterized List<Product> type, so each element is read and written through
   * Moshi's adapter for Product rather than as a raw map.
   */
  private val productListAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Product::class.java), emptySet(), "products")

  private val toastMessageAdapter: JsonAdapter<ToastMessage> = moshi.adapter(ToastMessage::class.java,
      emptySet(), "toastMessage")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GetProductsByBarcodeResponseBody" +
      ")"

  override fun fromJson(reader: JsonReader): GetProductsByBarcodeResponseBody {
    // Each slot stays null until its key is seen; a repeated key simply overwrites the earlier
    // value, so the last occurrence wins.
    var id: Long? = null
    var barcode: String? = null
    var barcodeRecognised: Boolean? = null
    var imageUrl: String? = null
    var products: List<Product>? = null
    var subTitle: String? = null
    var title: String? = null
    var toastMessage: ToastMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a null value fails right here via unexpectedNull, whereas a
        // key that is absent is only caught after endObject, as missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> barcode = stringAdapter.fromJson(reader)
        2 -> barcodeRecognised = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeRecognised",
            "barcodeRecognised", reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
        4 -> products = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products",
            reader)
        5 -> subTitle = stringAdapter.fromJson(reader)
        6 -> title = stringAdapter.fromJson(reader)
        7 -> toastMessage = toastMessageAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields are checked only at this point: for example
    // {"id":3,"barcodeRecognised":true} with no products key throws missingProperty for products,
    // while a missing title or toastMessage just stays null.
    return GetProductsByBarcodeResponseBody(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        barcode = barcode,
        barcodeRecognised = barcodeRecognised ?: throw Util.missingProperty("barcodeRecognised",
            "barcodeRecognised", reader),
        imageUrl = imageUrl,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        subTitle = subTitle,
        title = title,
        toastMessage = toastMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: GetProductsByBarcodeResponseBody?) {
    // A null body is rejected outright; callers that need to write a nullable value must use
    // nullSafe() on this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("barcode")
    stringAdapter.toJson(writer, value.barcode)
    writer.name("barcodeRecognised")
    booleanAdapter.toJson(writer, value.barcodeRecognised)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("products")
    productListAdapter.toJson(writer, value.products)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("toastMessage")
    toastMessageAdapter.toJson(writer, value.toastMessage)
    writer.endObject()
  }
}
