package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

/**
 * The location step of a scan: its permission, and the scan it passes on to the advice.
 */
interface LocationView {
    fun getLifecycleOwner(): LifecycleOwner
    fun getScanId(): Long
    fun getProducts(): List<ProductInfo>
    fun getScanType(): ScanType
    fun hasLocationPermission(): Boolean
    fun requestLocationPermission()
    fun showLoading()
    fun showError(message: String?)
    /** The permission was refused; the screen offers a retry and the settings. */
    fun showPermissionDenied()
}
