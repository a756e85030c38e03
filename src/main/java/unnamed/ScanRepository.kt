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

    public suspend fun getScanStatistics(): Result<List<ScanStatisticsCategoryInfo>>

    /**
     * Advice for the given products, ordered by scanOrder and limited to scanType.
     */
    public suspend fun getScanResults(
        id: Long,
        products: List<ProductInfo>,
        scanOrder: SortOrder,
        scanType: ScanType
    ) : Result<List<ProductAdviceInfo<ProductInfoValue>>>

    public suspend fun getProducts(): Result<List<ProductInfo>>

    public suspend fun addProduct(
        name: String,
        type: BarcodeFormat,
        barcode: String
    ): Result<Product>

    /**
     * A successful Result may still hold null when nothing is recognized.
     */
    public suspend fun recognizeImage(
        barcodeImage: ByteArray,
        fileName: String,
        contentType: String
    ): Result<ImageRecognition?>
}
