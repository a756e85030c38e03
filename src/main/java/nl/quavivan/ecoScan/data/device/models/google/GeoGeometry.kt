/*
 * Wraps the optional location point of a geocoding result; it is null when the reply omits it.
 */
package nl.quavivan.ecoScan.data.device.models.google

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GeoGeometry(
    @Json(name = "location") val location: GeoLocation?
)
