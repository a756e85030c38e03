/*
 * Converts GetProductsByBarcodeRequestBody to and from JSON with Moshi. fromJson reads the object
 * into five nullable locals, choosing each one by the key's index in the options table. It builds
 * the body only after endObject, so a missing key is reported once the whole object has been
 * scanned. toJson writes all five keys in a fixed order. The Long adapter and one shared String
 * adapter are resolved from Moshi once, at construction.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProductsByBarcodeRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProductsByBarcodeRequestBody>() {
  /**
   * Indices 0 to 4 follow this order and must match the branches in fromJson; selectName returns
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceId", "barcode",
      "barcodeFormat", "recognitionType")

  private val userIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "userId")

  /**
   * One adapter serves deviceId, barcode, barcodeFormat and recognitionType, since all four are
   * plain String.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  override fun fromJson(reader: JsonReader): GetProductsByBarcodeRequestBody {
    var userId: Long? = null
    var deviceId: String? = null
    var barcode: String? = null
    var barcodeFormat: String? = null
    var recognitionType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"barcode":"x","extra":1} sets barcode via branch 2 and skips extra via -1, then
      // fails at userId as a missing property.
      when (reader.selectName(options)) {
        0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)

        // An explicit JSON null throws here rather than being stored, and a repeated key keeps
        // only the last value.
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)

        2 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode",
            "barcode", reader)

        3 -> barcodeFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeFormat",
            "barcodeFormat", reader)

        4 -> recognitionType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recognitionType", "recognitionType", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetProductsByBarcodeRequestBody(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        barcodeFormat = barcodeFormat ?: throw Util.missingProperty("barcodeFormat", "barcodeFormat",
            reader),
        recognitionType = recognitionType ?: throw Util.missingProperty("recognitionType",
            "recognitionType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetProductsByBarcodeRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("barcodeFormat")
    stringAdapter.toJson(writer, value_.barcodeFormat)
    writer.name("recognitionType")
    stringAdapter.toJson(writer, value_.recognitionType)
    writer.endObject()
  }

  /**
   * The capacity of 53 is 21 + 31 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetProductsByBarcodeRequestBody").append(')') }
}
