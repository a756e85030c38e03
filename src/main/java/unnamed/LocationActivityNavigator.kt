/*
 * Implements location-step navigation by delegating to the hosting LocationActivity. Back goes
 * through the activity's back handling. Settings opens the system app-details screen. Advice
 * starts the waste container advice screen with the scan id, type and products.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity
import nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice.WasteContainerAdviceActivity

class LocationActivityNavigator(private val activity: LocationActivity) : LocationStepNavigator {
    override fun navigateBack() {
        activity.onBackPressed()
    }

    override fun openAppSettings() {
        val intent =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a package: URI from this app's package name, so the settings screen opens this
        // app's own details.
        val uri =  Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    override fun openAdvice(scanId: Long, products: List<ProductInfo>, scanType: ScanType) {
        activity.startActivity(WasteContainerAdviceActivity.createIntent(activity, scanId, scanType, products))
    }
}
