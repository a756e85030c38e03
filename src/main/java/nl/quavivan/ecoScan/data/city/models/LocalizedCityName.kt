/*
 * Pairs a language code with a city name in that language, stored as a two-key JSON object.
 */
package nl.quavivan.ecoScan.data.city.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalizedCityName(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "cityName") val cityName: String
)
