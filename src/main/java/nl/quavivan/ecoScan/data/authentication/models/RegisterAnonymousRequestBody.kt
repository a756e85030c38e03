/*
 * Request payload carrying only a required, non-null DeviceInfo under the JSON key deviceInfo.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class RegisterAnonymousRequestBody(
  @Json(name = "deviceInfo")
  val deviceInfo: DeviceInfo
) : BaseRequestBody()
