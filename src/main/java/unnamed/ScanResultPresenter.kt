package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo

/**
 * The product screen's presenter: lookup of the scan, manual search, and the choice of products.
 */
interface ScanResultPresenter {
    fun load()
    fun onSearch(searchTerm: String)
    fun onManualSearchClicked()
    fun onProductClick(product: ProductInfo)
    fun navigateToNext()
    fun onDestroy()
}
