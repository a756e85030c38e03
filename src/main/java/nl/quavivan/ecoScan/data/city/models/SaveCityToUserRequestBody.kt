/*
 * Request payload that links a city to a user and a device by their ids, with the official city
 * name optional. It extends BaseRequestBody.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SaveCityToUserRequestBody(
    @Json(name = "userId") val userId: Long,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "cityId") val cityId: Long,
    @Json(name = "officialCityName") val officialCityName: String?,
) : BaseRequestBody()
