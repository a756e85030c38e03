/*
 * Top level of a geocoding reply: an optional results list that is null when absent.
 */
package nl.quavivan.ecoScan.data.device.models.google

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GeoCodeResponse(
    @Json(name = "results") val results: List<GeoCodeResult>?
)
