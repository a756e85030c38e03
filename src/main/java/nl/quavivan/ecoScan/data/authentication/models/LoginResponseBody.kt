/*
 * Response payload wrapping a single required, non-null UserInfo read from the JSON key userInfo.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class LoginResponseBody(
  @Json(name = "userInfo")
  val userInfo: UserInfo
) : BaseResponseBody()
