/*
 * Reads and writes RecognitionSummary as a JSON object with two optional string fields,
 * description and title. fromJson walks the object's names once and sends each match to one shared
 * string adapter, while toJson writes both names in a fixed order. Neither field is required, so
 * an absent or null key leaves that property null.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecognitionSummaryJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecognitionSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "title")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): RecognitionSummary {
        var description: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, so 0 and 1 must stay in step with
            // the order given there; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecognitionSummary(
            description = description,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value: RecognitionSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RecognitionSummary").append(')')
    }
}
