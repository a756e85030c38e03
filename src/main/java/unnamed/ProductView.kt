package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * The product screen: the scan it was opened for, the products matched to it, and manual search.
 */
interface ProductView {
    val lifecycleOwner: LifecycleOwner
    fun getScanType(): ScanType
    fun getBarcode(): String?
    fun getBarcodeFormat(): BarcodeFormat?
    /** The recognition type sent with the lookup. */
    fun getModelName(): String
    fun showLoading()
    fun showError(message: String?)
    fun showBarcode(barcode: String)
    fun showPreview(bitmap: Bitmap)
    fun showMessage(title: String, message: String)
    fun showResults(title: String?, subTitle: String?, products: List<ProductInfo>, exactMatch: Boolean)
    fun showManualSearch()
    fun showSearchResults(products: List<ProductInfo>)
}
