/*
 * Converts GetProductsByImageResponseBody to and from a JSON object with the keys id, imageUrl,
 * products, subTitle, title and toastMessage. The constructor gets one delegate adapter per value
 * type from the given Moshi. Both fromJson and toJson reuse these adapters, and
 * nullableStringAdapter serves all three string keys. fromJson reads the object key by key into
 * local temporaries and builds the body only after endObject. So id and products must appear with
 * non-null values, while the other four keys may be absent or null.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetProductsByImageResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetProductsByImageResponseBody>() {
  /**
   * Each name's position is the index selectName returns, so the branches in fromJson must match
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "products",
      "subTitle", "title", "toastMessage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val productListAdapter: JsonAdapter<List<Product>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val nullableToastMessageAdapter: JsonAdapter<ToastMessage?> =
      moshi.adapter(ToastMessage::class.java, emptySet(), "toastMessage")

  /**
   * If a key appears twice, its last value wins, because each branch just overwrites its
   * temporary.
   */
  public override fun fromJson(reader: JsonReader): GetProductsByImageResponseBody {
    // null default values for mandatory parameters, if missing
    var tmpId: Long? = null
    var tmpImageUrl: String? = null
    // null default values for mandatory parameters, if missing
    var tmpProducts: List<Product>? = null
    var tmpSubTitle: String? = null
    var tmpTitle: String? = null
    var tmpToastMessage: ToastMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options; that key and its whole value are skipped,
      // so extra fields do not stop parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id
          val _tmp = longAdapter.fromJson(reader)
          if (_tmp == null) {
            // An explicit JSON null for id fails here. A missing id fails only when the body is
            // built below.
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            tmpId = _tmp
          }
        }
        // There is no null check, so an absent or null imageUrl leaves the body's imageUrl null.
        1 -> tmpImageUrl = nullableStringAdapter.fromJson(reader)
        2 -> {
          // products
          val _tmp = productListAdapter.fromJson(reader)
          if (_tmp == null) {
            throw Util.unexpectedNull("products", "products", reader)
          } else {
            tmpProducts = _tmp
          }
        }
        3 -> tmpSubTitle = nullableStringAdapter.fromJson(reader)
        4 -> tmpTitle = nullableStringAdapter.fromJson(reader)
        5 -> tmpToastMessage = nullableToastMessageAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This runs only after the whole object is read, so a missing id or products is found only at
    // the end of the object.
    return GetProductsByImageResponseBody(
        id = tmpId ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = tmpImageUrl,
        products = tmpProducts ?: throw Util.missingProperty("products", "products", reader),
        subTitle = tmpSubTitle,
        title = tmpTitle,
        toastMessage = tmpToastMessage
    )
  }

  /**
   * Writes all six keys in a fixed order and hands null values of the four optional fields to
   * their adapters, without skipping those keys here.
   */
  public override fun toJson(writer: JsonWriter, value_: GetProductsByImageResponseBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("products")
    productListAdapter.toJson(writer, value_.products)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("toastMessage")
    nullableToastMessageAdapter.toJson(writer, value_.toastMessage)
    writer.endObject()
  }

  /**
   * The capacity 52 is the exact length: 21 characters of prefix, 30 of the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetProductsByImageResponseBody").append(')') }
}
