/*
 * Holds one address part from a geocoding reply: its long and short names plus its type tags, all
 * required.
 */
package nl.quavivan.ecoScan.data.device.models.google

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AddressComponent(
    @Json(name = "long_name") val longName: String,
    @Json(name = "short_name") val shortName: String,
    @Json(name = "types") val types: List<String>
)
