/*
 * Moshi adapter that converts CheckAuthenticationUserDeviceRequestBody to and from a JSON object
 * with the keys deviceInfo and userToken. Reading walks the object's names once and hands each
 * known value to a nested adapter taken from the Moshi instance. The data class is built only
 * after the object closes. Writing emits both keys in a fixed order.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckAuthenticationUserDeviceRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAuthenticationUserDeviceRequestBody>() {
    /**
     * Indexes 0 and 1 in the when below follow the order of this list, so reordering it changes
     * which field receives which value.
     */
    private val options = JsonReader.Options.of("deviceInfo", "userToken")

    private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(DeviceInfo::class.java, emptySet(), "deviceInfo")
    private val userTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userToken")

    override fun fromJson(reader: JsonReader): CheckAuthenticationUserDeviceRequestBody {
        reader.beginObject()

        var deviceInfo: DeviceInfo? = null
        var userToken: String? = null

        while (reader.hasNext()) {
            // A JSON null for either key throws at once; a repeated key overwrites the earlier
            // value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceInfo", "deviceInfo", reader
                )
                1 -> userToken = userTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userToken", "userToken", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, which is reported as a missing property
        // rather than an unexpected null.
        return CheckAuthenticationUserDeviceRequestBody(
            deviceInfo = deviceInfo
                ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
            userToken = userToken
                ?: throw Util.missingProperty("userToken", "userToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckAuthenticationUserDeviceRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceInfo")
        deviceInfoAdapter.toJson(writer, value_.deviceInfo)
        writer.name("userToken")
        userTokenAdapter.toJson(writer, value_.userToken)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(62)
        .append("GeneratedJsonAdapter(")
        .append("CheckAuthenticationUserDeviceRequestBody")
        .append(')')
        .toString()
}
