package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

/**
 * From the product screen on to the location step with the chosen products, or back.
 */
interface ScanResultNavigator {
    fun navigateToLocation(scanId: Long, scanType: ScanType, products: List<ProductInfo>)
    fun navigateBack()
}
