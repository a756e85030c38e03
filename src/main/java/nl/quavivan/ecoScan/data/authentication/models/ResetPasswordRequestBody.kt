/*
 * Password reset request of email, password and a numeric resetCode, all required and sent under
 * JSON keys matching the property names.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class ResetPasswordRequestBody(
  @Json(name = "email")
  val email: String,
  @Json(name = "password")
  val password: String,
  @Json(name = "resetCode")
  val resetCode: Int
) : BaseRequestBody()
