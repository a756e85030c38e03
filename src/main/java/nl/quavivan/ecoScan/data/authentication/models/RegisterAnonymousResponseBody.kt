/*
 * Response payload with one required UserInfo. As a plain class rather than a data class, its
 * instances compare by identity.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
class RegisterAnonymousResponseBody(
  @Json(name = "userInfo")
  val userInfo: UserInfo
) : BaseResponseBody()
