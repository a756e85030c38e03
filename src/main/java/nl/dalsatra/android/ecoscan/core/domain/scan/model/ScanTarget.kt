/*
 * Two things a scan can be aimed at: products or the waste guide.
 */
package nl.dalsatra.android.ecoscan.core.domain.scan.model

enum class ScanTarget {
    PRODUCTS,
    WASTE_GUIDE
}
