/*
 * Moshi adapter for DeviceInfo that reads and writes a JSON object with deviceId, deviceName and
 * pushToken. The two identity fields share one string adapter and must be present and non-null.
 * pushToken goes through a nullable adapter, so it may be absent or null. Unknown keys are
 * skipped.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    private val options = JsonReader.Options.of("deviceId", "deviceName", "pushToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    /**
     * Both adapters come from the same String lookup; only the declared type differs, and the null
     * checks below are what make the other two fields required.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pushToken")

    override fun fromJson(reader: JsonReader): DeviceInfo {
        reader.beginObject()

        var deviceId: String? = null
        var deviceName: String? = null
        var pushToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId", "deviceId", reader
                )
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceName", "deviceName", reader
                )
                // No null check here: a JSON null or a missing key both leave pushToken null,
                // which DeviceInfo accepts.
                2 -> pushToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return DeviceInfo(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
            pushToken = pushToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("pushToken")
        // The pushToken name is written even when the value is null; whether that null shows up in
        // the output depends on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(32).append("GeneratedJsonAdapter(").append("DeviceInfo").append(')').toString()
}
