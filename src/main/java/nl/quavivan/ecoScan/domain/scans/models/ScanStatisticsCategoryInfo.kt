/*
 * Groups a list of scan statistics under a title and optional subtitle, tagged with a
 * ShortcutAction.
 */
package nl.quavivan.ecoScan.domain.scans.models

import androidx.annotation.Keep
import unnamed.ScanStatisticsInfo

@Keep
data class ScanStatisticsCategoryInfo(
    val statistics: List<ScanStatisticsInfo>,
    val subTitle: String?,
    val scanStatisticsType: ShortcutAction,
    val title: String,
)
