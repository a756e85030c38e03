/*
 * Immutable value holding display text and an image URL; only subTitle may be null.
 */
package unnamed

data class ScanStatisticsInfo(
    val imageUrl: String,
    val subTitle: String?,
    val systemName: String,
    val title: String,
)
