/*
 * Device details sent with the authentication check: an identifier and a name that are required,
 * plus a push token that may be null.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
