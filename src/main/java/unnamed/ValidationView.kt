package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * The validation screen: the question about the scan, the recognition's results, and feedback.
 */
interface ValidationView {
    val lifecycleOwner: LifecycleOwner
    /** The recognition type sent with a validation. */
    val cameraType: String
    val functionality: ScanMode
    val barcodeFormat: BarcodeFormat
    val barcode: String?
    fun showToast(message: String)
    fun showLoading()
    fun showError(code: Int?, message: String?)
    /** No validation tries left; offers the shop. */
    fun showGenericError()
    fun showObjectQuestion(bitmap: Bitmap)
    fun showBarcodeQuestion(text: String)
    fun showEmptyResults()
    /** A barcode that was not recognised: asks for a photo of the object. */
    fun showScanObjectQuestion(adviceResult: ValidationResult)
    fun showResults(adviceResult: ValidationResult)
    fun showImproveAdviceDialog()
    fun showFeedbackResult(success: Boolean)
}
