package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo

/**
 * The products the backend recognised in a photo; id is the scan id the advice call refers to.
 */
data class ProductsForImage(
    val id: Long,
    val subTitle: String?,
    val products: List<ProductInfo>,
    val imageUrl: String?,
    val title: String?,
    val toastMessage: ToastMessage2?
)
