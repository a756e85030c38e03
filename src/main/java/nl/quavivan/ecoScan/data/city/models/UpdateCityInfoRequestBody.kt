/*
 * Request body carrying userId, deviceId, cityId and sortingType under the same JSON names; every
 * field is non-null, and sortingType is a plain String.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class UpdateCityInfoRequestBody(
  @Json(name = "userId")
  val userId: Long,
  @Json(name = "deviceId")
  val deviceId: String,
  @Json(name = "cityId")
  val cityId: Long,
  @Json(name = "sortingType")
  val sortingType: String
) : BaseRequestBody()
