package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

/**
 * Only officialCityName may be null; the other three fields are required when read back.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SaveCityToUserRequestBody(
    @Json(name = "userId")
    val userId: Long,
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "cityId")
    val cityId: Long,
    @Json(name = "officialCityName")
    val officialCityName: String?
) : BaseRequestBody()
