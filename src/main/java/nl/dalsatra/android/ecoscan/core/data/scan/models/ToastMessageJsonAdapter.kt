/*
 * Converts ToastMessage to and from a JSON object with nullable message and title strings. Reading
 * loops over the object's names, fills local variables through one nullable string adapter and
 * builds the message only after endObject, so an absent key simply stays null.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ToastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ToastMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ToastMessage {
        var message: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be consumed before its value; skipping both leaves the reader
                    // on the next key, so an extra key such as {"level": 2} is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ToastMessage(
            message = message,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value: ToastMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // A null message is written as JSON null, or left out together with its name when the
        // writer does not serialize nulls.
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ToastMessage").append(')')
    }
}
