package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo

/**
 * The products the backend matched to a barcode; id is the scan id the advice call refers to.
 */
data class ProductsForBarcode(
    val id: Long,
    val barcode: String,
    val barcodeRecognised: Boolean,
    val subTitle: String?,
    val products: List<ProductInfo>,
    val imageUrl: String?,
    val title: String?,
    val toastMessage: ToastMessage2?
)
