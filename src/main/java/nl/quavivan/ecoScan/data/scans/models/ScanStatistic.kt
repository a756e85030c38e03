/*
 * Holds one statistic entry: a required image URL, system name and title plus an optional
 * subtitle, each read from the JSON key of the same name.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScanStatistic(
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "subTitle")
    val subTitle: String?,
    @Json(name = "systemName")
    val systemName: String,
    @Json(name = "title")
    val title: String,
)
