/*
 * Request payload holding device info, email and password, each required and non-null, and
 * serialized by Moshi under the JSON keys given in @Json.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class LoginRequestBody(
  @Json(name = "deviceInfo")
  val deviceInfo: DeviceInfo,
  @Json(name = "email")
  val email: String,
  @Json(name = "password")
  val password: String
) : BaseRequestBody()
