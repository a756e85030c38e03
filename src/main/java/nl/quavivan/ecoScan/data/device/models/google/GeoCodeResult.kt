package nl.quavivan.ecoScan.data.device.models.google

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

/**
 * Every field is optional; a missing or null key yields null here.
 */
@JsonClass(generateAdapter = true)
@Keep
data class GeoCodeResult(
    @Json(name = "address_components") val addressComponents: List<AddressComponent>?,
    @Json(name = "geometry") val geometry: GeoGeometry?,
    @Json(name = "types") val types: List<String>?
)
