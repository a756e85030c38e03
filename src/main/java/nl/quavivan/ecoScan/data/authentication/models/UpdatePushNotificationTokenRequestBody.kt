/*
 * Request body pairing a push token with the user token and device details, all required and
 * serialized by Moshi under the listed JSON keys.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class UpdatePushNotificationTokenRequestBody(
  @Json(name = "deviceInfo")
  val deviceInfo: DeviceInfo,
  @Json(name = "pushToken")
  val pushToken: String,
  @Json(name = "userToken")
  val userToken: String
) : BaseRequestBody()
