/*
 * Describes a waste container for Moshi JSON. The non-null types make localizedName, images and
 * systemName required, while caption and subTitle may be absent or null.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
      generateAdapter = true
)
data class WasteContainer(
    @Json(name = "caption")
    val caption: String?,
    
    @Json(name = "localizedName")
    val localizedName: String,
    
    @Json(name = "images")
    val images: List<String>,
    
    @Json(name = "subTitle")
    val subTitle: String?,
    
    @Json(name = "systemName")
    val systemName: String
)
