/*
 * Holds a scan's coordinates and an optional city and country code, each mapped to the JSON key of
 * the same name.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScanLocation(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "city")
    val city: String?,
    @Json(name = "countryCode")
    val countryCode: String?,
)
