/*
 * Moshi-mapped response body listing the cities of one country together with its country code;
 * both properties are required when parsed.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class CountryCitiesResponseBody(
	@field:Json(name = "cities")
	val cities: List<CountryCity>,
	@field:Json(name = "countryCode")
	var countryCode: String
) : BaseResponseBody()
