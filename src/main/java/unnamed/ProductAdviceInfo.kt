/*
 * Pairs a scan result view type with a typed product info value.
 */
package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ScanResultView

data class ProductAdviceInfo<T: ProductInfoValue> (val infoType: ScanResultView, val value: T)
