package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

/**
 * Suspending scan and product operations, each returning its outcome wrapped in Result.
 */
public interface ScanRepository {

    public suspend fun getUserStatistics(): Result<List<ScanStatisticsCategoryInfo>>

    /**
     * Advice for the given products of scan id, with the scan's location when one is known.
     */
    public suspend fun getAdvicesForProducts(
        scanId: Long,
        products: List<ProductInfo>,
        location: LocationProvider?,
        scanType: ScanType
    ) : Result<List<ProductAdviceInfo<ProductInfoValue>>>

    public suspend fun getAllProducts(): Result<List<ProductInfo>>

    public suspend fun getProductsForBarcode(
        barcode: String,
        format: BarcodeFormat,
        info: String
    ): Result<ProductsForBarcode>

    /**
     * A successful Result may still hold no products when nothing is recognized.
     */
    public suspend fun getProductsForImage(
        image: ByteArray,
        name: String?,
        info: String
    ): Result<ProductsForImage>
}
