/*
 * Converts GetProductsByImageRequestBody to and from JSON with Moshi. Delegate adapters for Long,
 * String and ByteArray come from the supplied Moshi instance at construction. fromJson collects
 * keys into nullable locals and builds the body after endObject, and toJson writes the six names
 * in declaration order. barcode is the only property that may be null or absent; every other one
 * must be present and non-null.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProductsByImageRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetProductsByImageRequestBody>() {
  /**
   * The index order must match the branches in fromJson: userId is 0, deviceId 1, barcode 2, image
   * 3, privacyType 4 and recognitionVersion 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceId", "barcode", "image", "privacyType",
      "recognitionVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

  /**
   * barcode, the one nullable field, has its own String adapter; its reads are taken as-is, while
   * reads through stringAdapter are all null-checked.
   */
  private val barcodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barcode")

  /**
   * The image bytes are encoded and decoded by whatever ByteArray adapter this Moshi instance
   * provides, so their JSON form depends on that adapter.
   */
  private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "image")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GetProductsByImageRequestBody" + ")"

  override fun fromJson(reader: JsonReader): GetProductsByImageRequestBody {
    var userId: Long? = null
    var deviceId: String? = null
    var barcode: String? = null
    var image: ByteArray? = null
    var privacyType: String? = null
    var recognitionVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // userId, deviceId, image, privacyType and recognitionVersion each reject an explicit JSON
        // null at their branch, whereas barcode at branch 2 accepts it.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        2 -> barcode = barcodeAdapter.fromJson(reader)
        3 -> image = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        4 -> privacyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyType",
            "privacyType", reader)
        5 -> recognitionVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recognitionVersion",
            "recognitionVersion", reader)
      }
    }
    reader.endObject()
    // A missing required key surfaces only here; for example, a body without "image" throws
    // missingProperty for image even when every other key is valid.
    return GetProductsByImageRequestBody(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        barcode = barcode,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        privacyType = privacyType ?: throw Util.missingProperty("privacyType", "privacyType", reader),
        recognitionVersion = recognitionVersion ?: throw Util.missingProperty("recognitionVersion",
            "recognitionVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetProductsByImageRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("barcode")
    barcodeAdapter.toJson(writer, value.barcode)
    writer.name("image")
    byteArrayAdapter.toJson(writer, value.image)
    writer.name("privacyType")
    stringAdapter.toJson(writer, value.privacyType)
    writer.name("recognitionVersion")
    stringAdapter.toJson(writer, value.recognitionVersion)
    writer.endObject()
  }
}
