/*
 * Reads and writes ScanStatistic as a JSON object with keys imageUrl, subTitle, systemName and
 * title. fromJson reads keys in any order into local variables and builds the value once the
 * object closes. toJson writes all four keys in a fixed order. imageUrl, systemName and title are
 * required, while subTitle may be null or missing.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanStatisticJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScanStatistic>() {

    /**
     * The index order must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "subTitle",
        "systemName",
        "title"
    )

    /**
     * Reused for all three required strings; the null checks are done in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Only subTitle uses this adapter, so subTitle alone accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subTitle")

    override fun fromJson(reader: JsonReader): ScanStatistic {
        var imageUrl: String? = null
        var subTitle: String? = null
        var systemName: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key throws at once with the key name, before the
                // rest of the object is read.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "imageUrl",
                    reader
                )

                1 -> subTitle = nullableStringAdapter.fromJson(reader)
                2 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "systemName", "systemName",
                    reader
                )

                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // extra fields in the payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here. For example, an object with imageUrl and
        // title but no systemName fails on systemName.
        return ScanStatistic(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            subTitle = subTitle,
            systemName = systemName ?: throw Util.missingProperty("systemName", "systemName",
                reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScanStatistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("systemName")
        stringAdapter.toJson(writer, value_.systemName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 35 is the text length: 21 for the prefix, 13 for ScanStatistic, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ScanStatistic").append(')')
    }
}
