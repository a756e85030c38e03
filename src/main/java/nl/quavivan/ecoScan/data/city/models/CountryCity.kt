/*
 * Moshi-mapped city entry of a country, holding id, official name, membership state, localized
 * names and popularity, all required and non-null when parsed.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CountryCity(
	@field:Json(name = "cityId")
	val cityId: Long,
	@field:Json(name = "officialCityName")
	val officialCityName: String,
	@field:Json(name = "cityMembershipState")
	val cityMembershipState: String,
	@field:Json(name = "cityNames")
	val cityNames: List<LocalizedCityName>,
	@field:Json(name = "popularity")
	val popularity: Int
)
