/*
 * Account details carried in UpgradeAccountResponseBody: userId and userToken are required, email
 * and both names may be null, and the listed @Json keys name them.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserInfo(
  @Json(name = "userId")
  val userId: Long,
  @Json(name = "userToken")
  val userToken: String,
  @Json(name = "email")
  val email: String?,
  @Json(name = "firstName")
  val firstName: String?,
  @Json(name = "lastName")
  val lastName: String?
)
