/*
 * Turns scanner events into activity launches: barcodes and photos go to the product screen, and
 * the permission route goes to this app's system settings page.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class ScanActivityNavigator(private val activity: Activity) : ScanScreenNavigator {

    override fun showScanResult(value: String, format: BarcodeFormat) {
        activity.startActivity(ProductActivity.createBarcodeIntent(activity, value, format))
    }

    override fun showImageResult(message: String?) {
        activity.startActivity(ProductActivity.createImageIntent(activity, message))
    }

    override fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI tells the settings screen which app's details to open.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
