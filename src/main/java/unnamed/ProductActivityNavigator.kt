/*
 * Moves the product step on by starting the location activity with the scan's id, type and
 * products, or back by finishing this activity.
 */
package unnamed

import android.app.Activity
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity

class ProductActivityNavigator(private val activity: Activity) : ScanResultNavigator {

    override fun navigateToLocation(scanId: Long, scanType: ScanType, products: List<ProductInfo>) {
        activity.startActivity(LocationActivity.createIntent(activity, scanId, scanType, products))
    }

    override fun navigateBack() {
        activity.finish()
    }
}
