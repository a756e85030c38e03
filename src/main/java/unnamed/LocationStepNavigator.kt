/*
 * Declares the navigation actions a location step needs: going back, opening app settings and
 * showing advice.
 */
package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

interface LocationStepNavigator {
    fun navigateBack()
    fun openAppSettings()
    fun openAdvice(timestamp: Long, products: List<ProductInfo>, type: ScanType)
}
