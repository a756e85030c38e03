/*
 * Turns scan outcomes into navigation from the host activity. Barcode and image results both open
 * the scan product destination with the same slide animations and differ only in the argument
 * bundle. A third action opens the system settings page for this app. Navigation goes through the
 * NavController of nav_host_fragment, so the activity must contain that view.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavOptions
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class ScanNavigator(
	private val activity: Activity
): ScanScreenNavigator {

	override fun showScanResult(barcode: String, barcodeFormat: BarcodeFormat) {
		val options = NavOptions.Builder()
			.setEnterAnim(R.anim.slide_in_right)
			.setExitAnim(R.anim.slide_out_left)
			.setPopEnterAnim(R.anim.slide_in_left)
			.setPopExitAnim(R.anim.slide_out_right)
			.build()
		val args = ScanProductFragmentArgs(
			barcode = barcode,
			type = ScanType.BARCODE,
			barcodeType = barcodeFormat
		).toBundle()
		activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_scan_product, args, options)
	}

	override fun showImageResult(s: String?) {
		val options = NavOptions.Builder()
			.setEnterAnim(R.anim.slide_in_right)
			.setExitAnim(R.anim.slide_out_left)
			.setPopEnterAnim(R.anim.slide_in_left)
			.setPopExitAnim(R.anim.slide_out_right)
			.build()
		// The possibly null image value travels in the barcode slot, and the format is always
		// UNKNOWN.
		val args = ScanProductFragmentArgs(
			barcode = s,
			type = ScanType.IMAGE,
			barcodeType = BarcodeFormat.UNKNOWN
		).toBundle()
		activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_scan_product, args, options)
	}

	override fun openAppSettings() {
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
		// A package URI built from this app's name points the details screen at this app.
		val uri = Uri.fromParts("package", activity.packageName, null)
		intent.data = uri
		activity.startActivity(intent)
	}

}
