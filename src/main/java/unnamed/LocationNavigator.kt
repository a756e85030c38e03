package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.main.MainNavigationActivity

/**
 * From the location step: back, to this app's system settings, or on to the advice in its place.
 */
class LocationNavigator(private val activity: MainNavigationActivity) : LocationStepNavigator {
    override fun navigateBack() {
        activity.onBackPressed()
    }

    override fun openAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    override fun openAdvice(timestamp: Long, products: List<ProductInfo>, type: ScanType) {
        activity.findNavController(R.id.nav_host_fragment).navigate(
            R.id.navigation_scan_waste_container_advice,
            WasteContainerAdviceFragmentArgs(timestamp, products.toTypedArray(), type).toBundle(),
            // The location step leaves the back stack, so back from the advice returns to the products.
            NavOptions.Builder().setPopUpTo(R.id.navigation_scan_location, true).build()
        )
    }
}
