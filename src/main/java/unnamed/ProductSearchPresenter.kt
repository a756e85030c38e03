/*
 * Presenter for the product search screen. start reads the scan type from the view and observes a
 * barcode or image lookup on the view's lifecycle owner. Each successful lookup stores resultId
 * and products, which onProductSelected and openAllProducts later pass to the navigator. Calling
 * those before a successful lookup sends id 0 and an empty list. search runs a manual text search
 * whose results are shown separately and never change the stored lookup.
 */
package unnamed

import android.graphics.BitmapFactory

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class ProductSearchPresenter(
        private val view: ProductSearchView,
        private val navigator: ProductSearchNavigator,
        private val getImageData: GetImageData,
        private val getProductsForBarcode: GetProductsForBarcode,
        private val getProductsForImage: GetProductsForImage,
        private val searchForProducts: SearchForProducts
) : ProductSearchContract {
    /**
     * Id of the last successful lookup. It stays 0 until one arrives.
     */
    private var resultId: Long = 0
    /**
     * Products from the last successful barcode or image lookup.
     */
    private var products: List<ProductInfo> = listOf()

    override fun stop() {
        // NOOP
    }

    override fun start() {
        // Any other scan type closes the screen at once.
        when (view.scanType()) {
            ScanType.BARCODE -> {
                // Shows the raw scanned value before the lookup result arrives.
                showBarcodeInput()

                // A missing scan value becomes "" and a missing format becomes UNKNOWN before the
                // lookup.
                getProductsForBarcode(
                        view.scanValue().orEmpty(),
                        view.barcodeFormat() ?: BarcodeFormat.UNKNOWN,
                        view.scanContext()
                ).observe(view.lifecycleOwner()) { this.handleBarcodeResult(it) }
            }
            ScanType.IMAGE -> {
                showImage()

                getProductsForImage(view.scanValue(), view.scanContext())
                        .observe(view.lifecycleOwner()) { this.handleImageResult(it) }
            }
            else -> navigator.close()
        }
    }

    override fun onManualSearchClicked() {
        view.showManualSearch()
    }

    override fun onProductSelected(product: ProductInfo) {
        // Opens only the chosen product, tagged with the last lookup's id.
        navigator.openProducts(resultId, view.scanType(), listOf(product))
    }

    override fun search(searchTerm: String) {
        // Each call adds another observer on the view's lifecycle owner.
        searchForProducts
                .searchProducts(searchTerm)
                .observe(view.lifecycleOwner()) { handleManualProducts(it) }
    }

    override fun openAllProducts() {
        navigator.openProducts(resultId, view.scanType(), products)
    }

    private fun handleBarcodeResult(result: Result<BarcodeSearchResult>) {
        when (result.status) {
            Result.Status.ERROR -> view.showError(result.message)
            Result.Status.SUCCESS -> {
                // A success without data is ignored and nothing is shown.
                val data = result.data ?: return

                // Stored before the view branches below, so openAllProducts sees this result.
                resultId = data.id
                products = data.products

                // The notice is shown in addition to whatever the branches below show.
                data.notice?.let { view.showNotice(it.getTitle(), it.getMessage()) }

                // A QR scan with products skips the list and opens all of them. An EAN scan with 3
                // products shows the list instead. Any scan with 0 products falls back to manual
                // search.
                if (data.products.isNotEmpty() && view.barcodeFormat() == BarcodeFormat.QR) {
                    openAllProducts()
                } else if (data.products.isNotEmpty()) {
                    view.showScanValue(data.barcode)
                    view.showProducts(data.title, data.description, data.products, data.isExactMatch)
                } else {
                    view.showManualSearch()
                }
            }
            Result.Status.LOADING -> view.showLoading()
        }
    }

    private fun handleImageResult(result: Result<ImageSearchResult>) {
        when (result.status) {
            Result.Status.ERROR -> view.showError(result.message)
            Result.Status.SUCCESS -> {
                val data = result.data ?: return

                resultId = data.id
                products = data.products

                data.notice?.let { view.showNotice(it.getTitle(), it.getMessage()) }

                if (data.products.isNotEmpty()) {
                    // Image results are always shown as not an exact match.
                    view.showProducts(data.title, data.description, data.products, false)
                } else {
                    view.showManualSearch()
                }
            }
            Result.Status.LOADING -> view.showLoading()
        }
    }

    private fun handleManualProducts(result: Result<out List<ProductInfo>?>) {
        when (result.status) {
            Result.Status.ERROR -> view.showError(result.message)
            Result.Status.SUCCESS -> {
                // A success with null data shows nothing.
                result.data?.let { view.showSearchResults(it) }
            }
            Result.Status.LOADING -> {
                // The loading state only writes a log entry at error level. No loading indicator
                // is shown for manual search.
                AppLogger.e("Loading manual products")
            }
        }
    }

    private fun showBarcodeInput() {
        view.showScanValue(view.scanValue().orEmpty())
    }

    private fun showImage() {
        // Without image data, no image is shown. Otherwise the whole byte array is decoded into a
        // bitmap for the view.
        getImageData()?.let {
            val bm = BitmapFactory.decodeByteArray(it, 0, it.size)
            view.showImage(bm)
        }
    }
}
