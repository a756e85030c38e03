/*
 * Registration response holding the required userInfo object, parsed from the matching JSON key by
 * RegisterUserResponseBodyJsonAdapter.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
class RegisterUserResponseBody(
  @Json(name = "userInfo")
  val userInfo: UserInfo
) : BaseResponseBody()
