package unnamed

import android.graphics.BitmapFactory
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.Status.ERROR
import nl.dalsatra.android.core.extensions.Result.Status.LOADING
import nl.dalsatra.android.core.extensions.Result.Status.SUCCESS
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget

/**
 * onStop shows the capture, onFinish validates it, and onResult sends feedback for the last
 * validated product.
 */
abstract class ValidationPresenter(
  private val view: ValidationView,
  private val navigator: Refreshable,
  private val getImageData: GetImageDataUseCase,
  private val improveProduct: ImproveProductUseCase,
  private val isAllowedToValidateObject: IsAllowedToValidate,
  private val returnType: ScanTarget,
  private val validateBarcode: ValidateBarcodeUseCase,
  private val validateImage: ValidateImage
) : ScanCallback {
  /**
   * Set only by a successful barcode or image validation; while null, onResult sends nothing.
   */
  private var lastProductId: String? = null

  private fun handleImproveResult(result: Result<Boolean>) {
    when (result.status) {
      // A success with null data leaves the view unchanged.
      SUCCESS -> result.data?.let { view.setValidationResult(it) }
      ERROR -> view.setValidationResult(false)
      LOADING -> AppLogger.info("Loading improve admin")
      else -> {}
    }
  }

  private fun handleBarcodeResult(result: Result<ProductInfo>) {
    when (result.status) {
      SUCCESS -> result.data?.let {
        lastProductId = it.id
        it.name?.let { view.showProductName(it) }
        if (it.isNew) {
          view.showNewProduct(it)
        } else {
          view.showExistingProduct(it)
        }
      }
      ERROR -> view.showError(result.errorCode, result.message)
      LOADING -> view.showLoading()
      else -> {}
    }
  }

  /**
   * Unlike barcode results, an existing product found by image is shown as not found; only new
   * products are displayed.
   */
  private fun handleImageResult(result: Result<ProductInfo>) {
    when (result.status) {
      SUCCESS -> result.data?.let {
        lastProductId = it.id
        it.name?.let { view.showProductName(it) }
        if (it.isNew) {
          view.showNewProduct(it)
        } else {
          view.showNotFound()
        }
      }
      ERROR -> view.showError(result.errorCode, result.message)
      LOADING -> view.showLoading()
      else -> {}
    }
  }

  private fun lookupBarcode() {
    view.getBarcode()?.let(view::fillBarcode)
  }

  private fun showCapturedImage() {
    getImageData.invoke()?.let {
      val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
      view.showCapturedImage(bitmap)
      // Runs only when image data exists, and the barcode passed may be null.
      if (!isAllowedToValidateObject.invoke(view.getBarcode())) {
        view.showInvalidBarcode()
      }
    }
  }

  private fun startBarcodeValidation() {
    val barcode = view.getBarcode()
    val format = view.getBarcodeFormat()

    // Without both barcode and format, no request is made and no loading is shown.
    if (barcode != null && format != null) {
      view.showLoading()

      validateBarcode(barcode, format, view.getUserId(), returnType)
        .observe(view.getLifecycleOwner()) {handleBarcodeResult(it)}
    }
  }

  private fun startImageValidation() {
    val imageData = getImageData.invoke()
    if (imageData != null) {
      view.showLoading()

      validateImage(imageData, view.getBarcode(), view.getUserId(), returnType)
        .observe(view.getLifecycleOwner()) {handleImageResult(it)}
    }
  }

  // region: ScanCallback

  override fun onStart() {
    navigator.refresh()
  }

  override fun onStop() {
    // Any other scan mode does nothing here.
    when(view.getScanMode()) {
      ScanMode.BARCODE -> lookupBarcode()
      ScanMode.OBJECTS -> showCapturedImage()
      else -> {}
    }
  }


  override fun onCancel() = view.close()

  override fun onResult(resultPositive: Boolean, email: String, message: String) {
    // A negative result sends no feedback.
    if (resultPositive) {
      lastProductId?.let { productId ->
        improveProduct.improveProduct(view.getScanMode(), productId, email, message)
          .observe(view.getLifecycleOwner(), this::handleImproveResult)
      }
    }
  }

  override fun onFinish() {
    // Start the validation for the current scan mode
    when(view.getScanMode()) {
      ScanMode.BARCODE -> startBarcodeValidation()
      ScanMode.OBJECTS -> startImageValidation()
      else -> {}
    }
  }
  // endregion
}
