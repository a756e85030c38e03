package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

/**
 * deviceId and deviceName are required. pushToken may be absent or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DeviceInfo(
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "deviceName")
    val deviceName: String,
    @Json(name = "pushToken")
    val pushToken: String?
)
