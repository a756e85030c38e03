/*
 * Converts ValidateBarcodeRequestBody to and from JSON, with four required string fields and two
 * nullable ones. fromJson collects each known key into a nullable local and checks the required
 * ones only after endObject, so a bad request fails with an exception naming the field. Two string
 * adapters share the work: one for the required fields and one for deviceId and fcmToken. toJson
 * writes the six names in declaration order.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateBarcodeRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateBarcodeRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("barcode", "barcodeFormat", "deviceId", "fcmToken", "recognitionType", "returnType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "barcode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): ValidateBarcodeRequestBody {
        var barcode: String? = null
        var barcodeFormat: String? = null
        var deviceId: String? = null
        var fcmToken: String? = null
        var recognitionType: String? = null
        var returnType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws unexpectedNull at once, which is
                // distinct from the key being absent; for example {"barcode": null} fails here
                // rather than after the loop.
                0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
                1 -> barcodeFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeFormat", "barcodeFormat", reader)
                // deviceId and fcmToken accept both null and absence; either way they reach the
                // constructor as null.
                2 -> deviceId = nullableStringAdapter.fromJson(reader)
                3 -> fcmToken = nullableStringAdapter.fromJson(reader)
                4 -> recognitionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recognitionType", "recognitionType", reader)
                5 -> returnType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnType", "returnType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys never seen leave their local null and throw missingProperty, checked in
        // this order; for {"barcode":"123","barcodeFormat":"EAN_13","recognitionType":"x"} only
        // returnType is missing, so its check throws. Optional keys need no check.
        return ValidateBarcodeRequestBody(
            barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
            barcodeFormat = barcodeFormat ?: throw Util.missingProperty("barcodeFormat", "barcodeFormat", reader),
            deviceId = deviceId,
            fcmToken = fcmToken,
            recognitionType = recognitionType ?: throw Util.missingProperty("recognitionType", "recognitionType", reader),
            returnType = returnType ?: throw Util.missingProperty("returnType", "returnType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateBarcodeRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)
        writer.name("barcodeFormat")
        stringAdapter.toJson(writer, value.barcodeFormat)
        writer.name("deviceId")
        // A null deviceId is written as JSON null, or left out together with its name when the
        // writer does not serialize nulls.
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value.fcmToken)
        writer.name("recognitionType")
        stringAdapter.toJson(writer, value.recognitionType)
        writer.name("returnType")
        stringAdapter.toJson(writer, value.returnType)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("ValidateBarcodeRequestBody").append(')')
    }
}
