package unnamed

import androidx.navigation.findNavController
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.main.MainNavigationActivity

/**
 * From the product screen on to the location step with the chosen products, or back to the scanner.
 */
class ProductNavigator(private val activity: MainNavigationActivity) : ScanResultNavigator {
    override fun navigateToLocation(scanId: Long, scanType: ScanType, products: List<ProductInfo>) {
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.navigation_scan_location,
            WasteContainerAdviceFragmentArgs(scanId, products.toTypedArray(), scanType).toBundle()
        )
    }

    override fun navigateBack() {
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
    }
}
