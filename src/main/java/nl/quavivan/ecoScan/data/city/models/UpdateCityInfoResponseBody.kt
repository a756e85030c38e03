/*
 * Response body holding the EcoScanCityInfo found under the cityInfo key, extending
 * BaseResponseBody.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class UpdateCityInfoResponseBody(
  @Json(name = "cityInfo")
  val cityInfo: EcoScanCityInfo
) : BaseResponseBody()
