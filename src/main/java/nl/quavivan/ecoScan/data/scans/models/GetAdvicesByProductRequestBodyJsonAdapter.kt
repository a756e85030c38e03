/*
 * Converts GetAdvicesByProductRequestBody to and from JSON with Moshi. The field adapters are
 * resolved from the Moshi instance once, at construction, and both directions share them. fromJson
 * reads keys in any order into nullable locals and skips unknown keys. It rejects an explicit null
 * at once for every field except scanLocation, and checks that each required key was present only
 * after the object closes. toJson writes all six fields in a fixed order.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for the [GetAdvicesByProductRequestBody] class.
 */
internal class GetAdvicesByProductRequestBodyJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<GetAdvicesByProductRequestBody>() {
    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match on, so reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "deviceId",
        "scanType", "scanLocation", "selectedProducts")

    /**
     * One Long adapter serves both id and userId; the last argument only names the field in lookup
     * error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by deviceId and scanType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val scanLocationAdapter: JsonAdapter<ScanLocation?> =
        moshi.adapter(ScanLocation::class.java, emptySet(), "scanLocation")
    /**
     * Built from the parameterized List<String> type so that Moshi resolves the adapter for the
     * elements.
     */
    private val selectedProductsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "selectedProducts")

    /**
     * Example: {"id":1,"userId":2,"deviceId":"d","scanType":"s","selectedProducts":[]} parses with
     * scanLocation left null, while the same object without deviceId throws missingProperty once
     * the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): GetAdvicesByProductRequestBody {
        // Null in these locals means the key has not been seen yet, which lets the final checks
        // tell absent keys apart from present ones.
        var id: Long? = null
        var userId: Long? = null
        var deviceId: String? = null
        var scanType: String? = null
        var scanLocation: ScanLocation? = null
        var selectedProducts: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here with unexpectedNull,
                // which is a different error from missingProperty for an absent key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                2 -> deviceId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("deviceId", "deviceId", reader)
                3 -> scanType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "scanType", "scanType", reader)
                // scanLocation is the only optional field, so a JSON null and a missing key both
                // leave it null without an error.
                4 -> scanLocation = scanLocationAdapter.fromJson(reader)
                5 -> selectedProducts = selectedProductsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("selectedProducts", "selectedProducts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before the required-field checks run, so an absence is
        // detected no matter where the other keys appeared.
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch overwrites its local.
        return GetAdvicesByProductRequestBody(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            scanType = scanType ?: throw Util.missingProperty("scanType", "scanType", reader),
            scanLocation = scanLocation,
            selectedProducts = selectedProducts ?: throw Util.missingProperty("selectedProducts",
                "selectedProducts", reader)
        )
    }

    /**
     * A null body throws instead of being written as JSON null; callers who need null output wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetAdvicesByProductRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("scanType")
        stringAdapter.toJson(writer, value_.scanType)
        // scanLocation is passed to its adapter even when it is null, so how the null is written
        // depends on that adapter and on the writer's settings.
        writer.name("scanLocation")
        scanLocationAdapter.toJson(writer, value_.scanLocation)
        writer.name("selectedProducts")
        selectedProductsAdapter.toJson(writer, value_.selectedProducts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetAdvicesByProductRequestBody" + 
        ")"
}
