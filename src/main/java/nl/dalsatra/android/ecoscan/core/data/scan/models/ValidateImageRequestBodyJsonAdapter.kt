/*
 * Reads and writes ValidateImageRequestBody as JSON using three sub-adapters taken from Moshi at
 * construction: one for the byte array, one for the two nullable strings and one for the four
 * required strings. fromJson collects each key into a nullable local and rejects an explicit null
 * for required keys as soon as it is read. After the object closes, it throws for any required key
 * that never appeared. The class declares no defaults, so a single direct constructor call
 * suffices without a mask or reflection, and toJson writes the seven keys in options order.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateImageRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateImageRequestBody>() {

    /**
     * The when branches in fromJson match the indices of this list, so reordering the keys means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "fcmToken",
        "deviceId",
        "privacyType",
        "barcode",
        "recognitionType",
        "returnType"
    )

    /**
     * Looked up from the Moshi instance, which therefore decides what JSON form the image bytes
     * take.
     */
    private val byteArrayAdapter: JsonAdapter<ByteArray> =
        moshi.adapter(ByteArray::class.java, emptySet(), "image")

    /**
     * Serves both fcmToken and barcode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fcmToken")

    /**
     * Serves the four required strings: deviceId, privacyType, recognitionType and returnType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): ValidateImageRequestBody {
        var image: ByteArray? = null
        var fcmToken: String? = null
        var deviceId: String? = null
        var privacyType: String? = null
        var barcode: String? = null
        var recognitionType: String? = null
        var returnType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here through unexpectedNull. An absent key is reported
                    // differently, by the missingProperty checks after the loop.
                    image = byteArrayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "image",
                            "image",
                            reader
                        )
                }
                // An explicit null and an absent key both leave fcmToken null, so the result does
                // not distinguish them.
                1 -> fcmToken = nullableStringAdapter.fromJson(reader)
                2 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceId",
                            "deviceId",
                            reader
                        )
                }
                3 -> {
                    privacyType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "privacyType",
                            "privacyType",
                            reader
                        )
                }
                4 -> barcode = nullableStringAdapter.fromJson(reader)
                5 -> {
                    recognitionType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "recognitionType",
                            "recognitionType",
                            reader
                        )
                }
                6 -> {
                    returnType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "returnType",
                            "returnType",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so the whole object is consumed first, and they
        // run in declaration order, so the first absent required key is the one reported.
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (privacyType == null) {
            throw Util.missingProperty("privacyType", "privacyType", reader)
        }
        if (recognitionType == null) {
            throw Util.missingProperty("recognitionType", "recognitionType", reader)
        }
        if (returnType == null) {
            throw Util.missingProperty("returnType", "returnType", reader)
        }
        // Each required local was null-checked above, so Kotlin smart-casts it to non-null here.
        return ValidateImageRequestBody(
            image = image,
            fcmToken = fcmToken,
            deviceId = deviceId,
            privacyType = privacyType,
            barcode = barcode,
            recognitionType = recognitionType,
            returnType = returnType
        )
    }

    /**
     * A null value is refused rather than written; wrapping the adapter with nullSafe gives that
     * behaviour.
     */
    override fun toJson(writer: JsonWriter, value: ValidateImageRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        byteArrayAdapter.toJson(writer, value.image)
        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value.fcmToken)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("privacyType")
        stringAdapter.toJson(writer, value.privacyType)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("recognitionType")
        stringAdapter.toJson(writer, value.recognitionType)
        writer.name("returnType")
        stringAdapter.toJson(writer, value.returnType)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidateImageRequestBody").append(')')
    }
}
