/*
 * Drives a scan result screen. load picks a barcode or image lookup by the view's scan type, shows
 * the barcode text or image preview, and observes the lookup against the view's lifecycle owner.
 * Barcode and image responses both store the scan id and products and show an optional toast. They
 * then open manual search when no products came back, or show the results. Manual search results
 * only render a list. Product clicks and navigateToNext reuse the stored scan id, which stays 0
 * with an empty list until a successful response arrives.
 */
package unnamed

import android.graphics.BitmapFactory
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class ScanResultPresenterImpl(
    private val view: ProductView,
    private val navigator: ScanResultNavigator,
    private val getImageData: GetImageDataUseCase,
    private val getProductsForBarcode: ProductsForBarcodeUseCase,
    private val getProductsForImage: ProductsForImageUseCase,
    private val searchForProducts: ProductSearch,
) : ScanResultPresenter {

    /**
     * Set by each successful barcode or image response and passed to every navigation call.
     */
    private var scanId: Long = 0L
    /**
     * Product list from the last successful scan response, not from manual searches, and forwarded
     * by navigateToNext.
     */
    private var products: List<ProductInfo> = listOf()

    override fun onSearch(searchTerm: String) {
        // Results arrive through handleSearchResult.
        searchForProducts.searchProducts(searchTerm).observe(view.lifecycleOwner, ::handleSearchResult)
    }

    private fun handleProductList(result: Result<List<ProductInfo>>) {
        when (result.status) {
            Result.ResultStatus.LOADING -> {
                AppLogger.debug("Loading manual products")
            }
            Result.ResultStatus.ERROR -> {
                view.showError(result.message)
            }
            Result.ResultStatus.SUCCESS -> {
                // A success with null data returns without showing anything.
                view.showSearchResults(result.data ?: return)
            }
        }
    }

    private fun showSearchTerm() {
        // A missing barcode is shown as an empty string.
        view.showBarcode(view.getBarcode() ?: "")
    }

    private fun showImage() {
        // When there is no image data, no preview is shown.
        getImageData()?.let { image ->
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            view.showPreview(bitmap)
        }
    }

    private fun onBarcodeResult(result: Result<ProductsForBarcode>) {
        handleBarcodeResponse(result)
    }

    private fun onImageResult(result: Result<ProductsForImage>) {
        handleImageResponse(result)
    }

    override fun load() {
        // Any scan type other than BARCODE or IMAGE navigates back without loading anything.
        when (view.getScanType()) {
            ScanType.BARCODE -> {
                showSearchTerm()
                // A missing barcode falls back to an empty string, and a missing format falls back
                // to BarcodeFormat.UNKNOWN.
                getProductsForBarcode(
                    view.getBarcode() ?: "",
                    view.getBarcodeFormat() ?: BarcodeFormat.UNKNOWN,
                    view.getModelName()
                ).observe(view.lifecycleOwner, ::onBarcodeResult)
            }
            ScanType.IMAGE -> {
                showImage()
                // Image scans pass the barcode value to the lookup even when it is null.
                getProductsForImage(view.getBarcode(), view.getModelName()).observe(view.lifecycleOwner, ::onImageResult)
            }
            else -> navigator.navigateBack()
        }
    }

    override fun onManualSearchClicked() {
        view.showManualSearch()
    }

    override fun onProductClick(product: ProductInfo) {
        // Sends only the clicked product, while navigateToNext sends the whole list.
        navigator.navigateToLocation(scanId, view.getScanType(), listOf(product))
    }

    override fun onDestroy() {
        // Nothing to release.
    }

    override fun navigateToNext() {
        navigator.navigateToLocation(scanId, view.getScanType(), products)
    }

    private fun handleSearchResult(result: Result<List<ProductInfo>>) {
        handleProductList(result)
    }

    private fun handleBarcodeResponse(result: Result<ProductsForBarcode>) {
        AppLogger.debug("ALEX -> retrieveBarcodeProductResponse ")
        when (result.status) {
            Result.ResultStatus.LOADING -> view.showLoading()
            Result.ResultStatus.SUCCESS -> {
                // Null data on success is ignored.
                result.data?.let { response ->
                    AppLogger.debug("ALEX -> advice result")
                    // State is stored before branching, so navigateToNext below sees this
                    // response's id and products.
                    scanId = response.id
                    products = response.products
                    response.toastMessage?.let {
                        view.showMessage(it.title, it.message)
                    }
                    if (response.products.isEmpty()) {
                        view.showManualSearch()
                    } else if (view.getBarcodeFormat() == BarcodeFormat.QR) {
                        AppLogger.debug("ALEX -> go next")
                        navigateToNext()
                    } else {
                        view.showBarcode(response.barcode)
                        view.showResults(
                            response.title,
                            response.subTitle,
                            response.products,
                            response.barcodeRecognised
                        )
                    }
                }
            }
            Result.ResultStatus.ERROR -> {
                view.showError(result.message)
            }
        }
    }

    private fun handleImageResponse(result: Result<ProductsForImage>) {
        when (result.status) {
            Result.ResultStatus.LOADING -> view.showLoading()
            Result.ResultStatus.SUCCESS -> {
                result.data?.let { response ->
                    scanId = response.id
                    products = response.products
                    response.toastMessage?.let {
                        view.showMessage(it.title, it.message)
                    }
                    if (response.products.isEmpty()) {
                        view.showManualSearch()
                    } else {
                        // Image results always pass false as the recognised flag and, unlike
                        // barcode results, never show a barcode.
                        view.showResults(
                            response.title,
                            response.subTitle,
                            response.products,
                            false
                        )
                    }
                }
            }
            Result.ResultStatus.ERROR -> {
                view.showError(result.message)
            }
        }
    }
}
