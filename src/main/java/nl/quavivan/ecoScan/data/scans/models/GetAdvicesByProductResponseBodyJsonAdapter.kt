/*
 * Reads and writes GetAdvicesByProductResponseBody as a JSON object with two list fields. The list
 * adapters for ProductContent and WasteContainer are resolved once, at construction, and parsing
 * each element is left to them. Parsing accepts keys in any order and skips unknown keys, but both
 * lists must be present and non-null.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for the [GetAdvicesByProductResponseBody] class.
 */
internal class GetAdvicesByProductResponseBodyJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<GetAdvicesByProductResponseBody>() {
    /**
     * Index 0 is contents and index 1 is wasteContainers, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contents", "wasteContainers")

    private val contentsAdapter: JsonAdapter<List<ProductContent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductContent::class.java), emptySet(),
        "contents")
    private val wasteContainersAdapter: JsonAdapter<List<WasteContainer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WasteContainer::class.java),
            emptySet(), "wasteContainers")

    /**
     * Example: {"contents":[],"wasteContainers":[],"extra":5} yields two empty lists with extra
     * skipped, while {"contents":[]} throws missingProperty for wasteContainers after the object
     * closes.
     */
    override fun fromJson(reader: JsonReader): GetAdvicesByProductResponseBody {
        var contents: List<ProductContent>? = null
        var wasteContainers: List<WasteContainer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list fails at this key, but an empty array is accepted as an
                // empty list.
                0 -> contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contents", "contents", reader)
                1 -> wasteContainers = wasteContainersAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("wasteContainers", "wasteContainers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after endObject, so an absent list is reported however the
        // other keys were ordered.
        return GetAdvicesByProductResponseBody(
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
            wasteContainers = wasteContainers ?: throw Util.missingProperty("wasteContainers",
                "wasteContainers", reader)
        )
    }

    /**
     * Writes contents before wasteContainers; a null body throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetAdvicesByProductResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        contentsAdapter.toJson(writer, value_.contents)
        writer.name("wasteContainers")
        wasteContainersAdapter.toJson(writer, value_.wasteContainers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetAdvicesByProductResponseBody" +
            ")"
}
