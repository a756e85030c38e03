/*
 * Turns a JSON object with the keys title, imageUrl, imageRecognitions, toastMessage and uniqueId
 * into a ValidateImageResponseBody and back, using Moshi. fromJson records in a bit mask which
 * keys it read. When all five were present it calls the primary constructor; otherwise it calls,
 * through a cached reflected constructor, the variant that takes the mask and fills in defaults
 * for the missing ones. toJson always writes all five keys.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateImageResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateImageResponseBody>() {
    /**
     * Key order matters: selectName returns the index in this list, and both the when branches in
     * fromJson and the mask bits 0x1 to 0x10 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "imageUrl",
            "imageRecognitions", "toastMessage", "uniqueId")
    /**
     * One adapter serves title, imageUrl and uniqueId, since all three are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")
    private val imageRecognitionsAdapter: JsonAdapter<List<ImageRecognition>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImageRecognition::class.java),
            emptySet(), "imageRecognitions")
    private val toastMessageAdapter: JsonAdapter<ToastMessage?> = moshi.adapter(ToastMessage::class.java,
            emptySet(), "toastMessage")

    @Volatile
    private var constructorRef: Constructor<ValidateImageResponseBody>? = null

    override fun fromJson(reader: JsonReader): ValidateImageResponseBody {
        var title: String? = null
        var imageUrl: String? = null
        var imageRecognitions: List<ImageRecognition>? = null
        var toastMessage: ToastMessage? = null
        var uniqueId: String? = null
        // Each bit is cleared once the matching field has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    imageRecognitions = imageRecognitionsAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    toastMessage = toastMessageAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    uniqueId = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set), clearing the five low bits leaves -32, so this holds
        // only when every key appeared. A key present with a null value still clears its bit, so
        // the constructor receives that null rather than a default.
        if (mask == -32) {
            return ValidateImageResponseBody(
                    title = title,
                    imageUrl = imageUrl,
                    imageRecognitions = imageRecognitions,
                    toastMessage = toastMessage,
                    uniqueId = uniqueId
            )
        }
        // Some fields were absent: use the synthetic constructor that fills in the defaults
        val constructor = constructorRef ?: ValidateImageResponseBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, ToastMessage::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults. With only
        // title and uniqueId read, clearing bits 0x1 and 0x10 from -1 gives -18, so imageUrl,
        // imageRecognitions and toastMessage get their defaults. The trailing null fills the
        // marker parameter.
        return constructor.newInstance(title, imageUrl, imageRecognitions, toastMessage, uniqueId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ValidateImageResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null; the null is passed on to that key's
        // adapter.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageRecognitions")
        imageRecognitionsAdapter.toJson(writer, value.imageRecognitions)
        writer.name("toastMessage")
        toastMessageAdapter.toJson(writer, value.toastMessage)
        writer.name("uniqueId")
        stringAdapter.toJson(writer, value.uniqueId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ValidateImageResponseBody")
        append(')')
    }
}
