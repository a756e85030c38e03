/*
 * Serializes GetAllProductsRequestBody to and from JSON through Moshi. Each field gets its own
 * adapter, resolved once at construction. fromJson collects userId and deviceId in any order and
 * skips unknown keys, and it fails if either field is null or missing. toJson always writes userId
 * first and deviceId second.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for the [GetAllProductsRequestBody] class.
 */
internal class GetAllProductsRequestBodyJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<GetAllProductsRequestBody>() {
    /**
     * Index 0 is userId and index 1 is deviceId, and the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceId")

    private val userIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "userId")
    private val deviceIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Example: {"deviceId":"abc","userId":7} gives userId 7 and deviceId "abc",
     * {"userId":null,"deviceId":"abc"} throws unexpectedNull at the userId key, and {"userId":7}
     * throws missingProperty for deviceId.
     */
    override fun fromJson(reader: JsonReader): GetAllProductsRequestBody {
        var userId: Long? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> deviceId = deviceIdAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("deviceId", "deviceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run here, after endObject, so a missing key is caught whatever order
        // the others arrived in.
        return GetAllProductsRequestBody(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    /**
     * A null body throws; callers who need JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GetAllProductsRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("deviceId")
        deviceIdAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetAllProductsRequestBody" + 
        ")"
}
