/*
 * Request body for upgrading an account: device info, user token, email and password are required,
 * first and last name may be null, and the @Json names fix the keys.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpgradeAccountRequestBody(
  @Json(name = "deviceInfo")
  val deviceInfo: DeviceInfo,
  @Json(name = "userToken")
  val userToken: String,
  @Json(name = "email")
  val email: String,
  @Json(name = "firstName")
  val firstName: String?,
  @Json(name = "lastName")
  val lastName: String?,
  @Json(name = "password")
  val password: String
) : BaseRequestBody()
