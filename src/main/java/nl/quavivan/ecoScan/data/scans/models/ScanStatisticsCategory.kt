/*
 * Groups a list of ScanStatistic entries under a required system name and title, with an optional
 * subtitle, using the JSON key names shown.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScanStatisticsCategory(
    @Json(name = "statistics")
    val statistics: List<ScanStatistic>,
    @Json(name = "subTitle")
    val subTitle: String?,
    @Json(name = "systemName")
    val systemName: String,
    @Json(name = "title")
    val title: String,
)
