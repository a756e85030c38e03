/*
 * A point given as latitude and longitude, both required and non-null.
 */
package nl.quavivan.ecoScan.data.device.models.google

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GeoLocation(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double
)
