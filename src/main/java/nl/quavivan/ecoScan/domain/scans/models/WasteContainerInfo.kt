/*
 * Display data for a waste container: names, optional caption and subtitle, and a list of image
 * strings.
 */
package nl.quavivan.ecoScan.domain.scans.models

import androidx.annotation.Keep

@Keep
data class WasteContainerInfo(
    val caption: String?,
    val localizedName: String,
    val images: List<String>,
    val subTitle: String?,
    val systemName: String
)
