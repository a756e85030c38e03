/*
 * Converts ValidateBarcodeResponseBody to and from JSON with Moshi. It hands each of the five
 * properties to a sub-adapter that the constructor looks up once from the Moshi instance. fromJson
 * matches keys against a fixed options table and records in a bitmask which properties appeared.
 * When all five appeared it calls the primary constructor directly; otherwise it calls a
 * constructor looked up by reflection and cached, which fills absent properties with their
 * declared defaults. toJson writes all five keys in a fixed order.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateBarcodeResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateBarcodeResponseBody>() {

    /**
     * selectName returns the index of the matched key in this list, so the when branches and mask
     * bits in fromJson depend on this order, and an unknown key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "imageUrl",
        "barcodeRecognised",
        "imageRecognitions",
        "toastMessage"
    )

    /**
     * Serves both title and imageUrl, although it is looked up under the title name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "barcodeRecognised")

    /**
     * The parameterized List<ImageRecognition> type makes elements decode as ImageRecognition
     * rather than as untyped maps.
     */
    private val nullableListImageRecognitionAdapter: JsonAdapter<List<ImageRecognition>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ImageRecognition::class.java
            ),
            emptySet(),
            "imageRecognitions"
        )

    private val nullableToastMessageAdapter: JsonAdapter<ToastMessage?> =
        moshi.adapter(ToastMessage::class.java, emptySet(), "toastMessage")

    @Volatile
    private var cachedConstructor: Constructor<ValidateBarcodeResponseBody>? = null

    /**
     * Throws if barcodeRecognised or imageRecognitions is present with a JSON null value, but
     * leaves absent keys to the class defaults.
     */
    override fun fromJson(reader: JsonReader): ValidateBarcodeResponseBody {
        var title: String? = null
        var imageUrl: String? = null
        var barcodeRecognised: Boolean? = false
        var imageRecognitions: List<ImageRecognition>? = null
        var toastMessage: ToastMessage? = null
        // Each bit that is still set marks a property that was absent and takes its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks title as present even when its value was JSON null, so
                    // an explicit null replaces the default instead of falling back to it.
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit null is rejected on the spot rather than falling back to the
                    // default, unlike an absent key.
                    barcodeRecognised = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "barcodeRecognised",
                            "barcodeRecognised",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // Null is rejected for this key although the adapter type is nullable.
                    imageRecognitions = nullableListImageRecognitionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "imageRecognitions",
                            "imageRecognitions",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    toastMessage = nullableToastMessageAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays positioned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This value is -1 with its low five bits cleared, meaning every key was seen. For
        // example, a body lacking only toastMessage leaves mask as 0xFFFFFFF0 and takes the else
        // branch.
        if (mask == 0xFFFFFFE0.toInt()) {
            return ValidateBarcodeResponseBody(
                title = title,
                imageUrl = imageUrl,
                barcodeRecognised = barcodeRecognised as Boolean,
                imageRecognitions = imageRecognitions as List<ImageRecognition>,
                toastMessage = toastMessage
            )
        } else {
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // This constructor takes the five properties plus an int bitmask and a marker
                // parameter, and replaces each parameter whose bit is set with its declared
                // default.
                localConstructor = ValidateBarcodeResponseBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    List::class.java,
                    ToastMessage::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            // Values passed for absent properties, such as the initial false for
            // barcodeRecognised, are replaced by defaults because their mask bits are still set.
            // The marker argument is null.
            return localConstructor.newInstance(
                title, imageUrl, barcodeRecognised, imageRecognitions,
                toastMessage, mask, null
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null; wrapping the adapter with nullSafe
     * gives that behaviour.
     */
    override fun toJson(writer: JsonWriter, value: ValidateBarcodeResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("barcodeRecognised")
        booleanAdapter.toJson(writer, value.barcodeRecognised)
        writer.name("imageRecognitions")
        nullableListImageRecognitionAdapter.toJson(writer, value.imageRecognitions)
        writer.name("toastMessage")
        nullableToastMessageAdapter.toJson(writer, value.toastMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ValidateBarcodeResponseBody").append(')')
    }
}
