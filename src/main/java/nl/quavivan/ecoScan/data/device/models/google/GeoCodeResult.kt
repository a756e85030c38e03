/*
 * One geocoding match: optional address parts, geometry and type tags, each null when the reply
 * omits it.
 */
package nl.quavivan.ecoScan.data.device.models.google

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GeoCodeResult(
    @Json(name = "address_components") val addressComponents: List<AddressComponent>?,
    @Json(name = "geometry") val geometry: GeoGeometry?,
    @Json(name = "types") val types: List<String>?
)
