/*
 * Holds one city record read from or written to JSON: a numeric id, several names, the membership
 * state as raw text, a country code and popularity. countryCode is the only reassignable property.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EcoScanCityInfo(
    @Json(name = "cityId") val cityId: Long,
    @Json(name = "officialCityName") val officialCityName: String,
    @Json(name = "localizedName") val localizedName: String,
    @Json(name = "cityMembershipState") val cityMembershipState: String,
    @Json(name = "cityNames") val cityNames: List<String>,
    @Json(name = "countryCode") var countryCode: String,
    @Json(name = "popularity") val popularity: Int,
)
