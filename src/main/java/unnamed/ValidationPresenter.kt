/*
 * Ties a validation screen to its use cases. Each action picks a barcode or an image path from the
 * view's scan mode, starts a use case, and observes its result with the view's lifecycle owner.
 * Handlers turn SUCCESS, ERROR and LOADING into view calls and ignore any other state. Stopping
 * the screen only asks the navigator to refresh.
 */
package unnamed

import android.graphics.BitmapFactory
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.Status.ERROR
import nl.dalsatra.android.core.extensions.Result.Status.LOADING
import nl.dalsatra.android.core.extensions.Result.Status.SUCCESS
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget

/**
 * onScreenStarted shows the capture, onValidateClicked validates it, and onImproveAdviceAnswered
 * sends feedback for the last validated product.
 */
class ValidationPresenter(
  private val view: ValidationView,
  private val navigator: Refreshable,
  private val getImageData: GetImageDataUseCase,
  private val improveProduct: ImproveProductUseCase,
  private val isAllowedToValidateObject: IsAllowedToValidate,
  private val returnType: ScanTarget,
  private val validateBarcode: ValidateBarcodeUseCase,
  private val validateImage: ValidateImage
) : ValidationPresenterContract {
  /**
   * Set only by a successful barcode or image validation; while null, onImproveAdviceAnswered sends nothing.
   */
  private var lastProductId: String? = null

  private fun handleImproveResult(result: Result<Boolean>) {
    // A SUCCESS with null data shows nothing, and an ERROR always reports failure. LOADING is only
    // logged, so the dialog never shows a loading state.
    when (result.status) {
      SUCCESS -> result.data?.let { view.showFeedbackResult(it) }
      ERROR -> view.showFeedbackResult(false)
      LOADING -> AppLogger.debug("Loading improve admin")
      else -> {}
    }
  }

  private fun handleBarcodeResult(result: Result<ValidationResult>) {
    when (result.status) {
      // The barcode is stored before any view update, even for an unrecognised product, so
      // feedback can still be sent. An unrecognised barcode leads to the scan-object question
      // instead of results.
      SUCCESS -> result.data?.let {
        lastProductId = it.barcode
        it.toastMessage?.let { view.showToast(it) }
        if (it.wasRecognised) {
          view.showResults(it)
        } else {
          view.showScanObjectQuestion(it)
        }
      }
      ERROR -> view.showError(result.errorCode, result.message)
      LOADING -> view.showLoading()
      else -> {}
    }
  }

  /**
   * Unlike barcode results, an image that nothing was recognised in is shown as not found.
   */
  private fun handleImageResult(result: Result<ValidationResult>) {
    when (result.status) {
      SUCCESS -> result.data?.let {
        // The stored product id comes from the result, not from the view.
        lastProductId = it.barcode
        it.toastMessage?.let { view.showToast(it) }
        if (it.wasRecognised) {
          view.showResults(it)
        } else {
          view.showEmptyResults()
        }
      }
      ERROR -> view.showError(result.errorCode, result.message)
      LOADING -> view.showLoading()
      else -> {}
    }
  }

  private fun lookupBarcode() {
    // The barcode question is shown only when the view has a barcode; otherwise nothing happens.
    view.barcode?.let(view::showBarcodeQuestion)
  }

  private fun showCapturedImage() {
    // Null image data shows nothing. When validation is not allowed, the image is still shown and
    // the generic error appears on top of it.
    getImageData.invoke()?.let {
      val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
      view.showObjectQuestion(bitmap)
      if (!isAllowedToValidateObject.invoke(view.barcode)) {
        view.showGenericError()
      }
    }
  }

  private fun startBarcodeValidation() {
    val barcode = view.barcode
    val format = view.barcodeFormat

    // Both barcode and format are required; if either is missing, no loading is shown and no
    // validation runs.
    if (barcode != null && format != null) {
      view.showLoading()

      validateBarcode(barcode, format, view.cameraType, returnType)
        .observe(view.lifecycleOwner) {handleBarcodeResult(it)}
    }
  }

  private fun startImageValidation() {
    // Image data is read again here rather than reused from showCapturedImage; null skips
    // validation without any message.
    val imageData = getImageData.invoke()
    if (imageData != null) {
      view.showLoading()

      validateImage(imageData, view.barcode, view.cameraType, returnType)
        .observe(view.lifecycleOwner) {handleImageResult(it)}
    }
  }

  // region: ValidationPresenterContract

  override fun onScreenStopped() {
    navigator.refresh()
  }

  override fun onScreenStarted() {
    // Modes other than BARCODE and OBJECTS do nothing.
    when(view.functionality) {
      ScanMode.BARCODE -> lookupBarcode()
      ScanMode.OBJECTS -> showCapturedImage()
      else -> {}
    }
  }


  override fun onImproveAdviceClicked() = view.showImproveAdviceDialog()

  override fun onImproveAdviceAnswered(resultPositive: Boolean, email: String, message: String) {
    // A negative answer sends nothing. A positive one uses the scan mode current at answer time,
    // not the mode from validation.
    if (resultPositive) {
      lastProductId?.let { productId ->
        improveProduct.improveProduct(view.functionality, productId, email, message)
          .observe(view.lifecycleOwner, this::handleImproveResult)
      }
    }
  }

  override fun onValidateClicked() {
    // Start the validation for the current scan mode
    when(view.functionality) {
      ScanMode.BARCODE -> startBarcodeValidation()
      ScanMode.OBJECTS -> startImageValidation()
      else -> {}
    }
  }
  // endregion
}
