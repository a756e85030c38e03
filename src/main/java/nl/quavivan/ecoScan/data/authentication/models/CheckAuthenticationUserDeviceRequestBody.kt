/*
 * Request payload pairing a user token with device details; Moshi serializes it through a
 * generated adapter, and @Keep protects it from code shrinking.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckAuthenticationUserDeviceRequestBody(
    @Json(name = "deviceInfo")
    val deviceInfo: DeviceInfo,
    @Json(name = "userToken")
    val userToken: String
) : BaseRequestBody()
