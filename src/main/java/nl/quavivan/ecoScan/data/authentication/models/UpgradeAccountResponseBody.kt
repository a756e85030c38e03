/*
 * Response to an account upgrade that carries a required userInfo object, which the paired adapter
 * rejects when it is absent or null.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class UpgradeAccountResponseBody(
  @Json(name = "userInfo")
  val userInfo: UserInfo
) : BaseResponseBody()
