package unnamed

import androidx.lifecycle.LiveData
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.core.extensions.Result

/**
 * The waste containers and advice for the chosen products of a scan, at the saved scan location.
 */
class GetWasteContainerAdvice(
    private val locationProvider: LocationProvider,
    private val scanRepository: ScanRepository
) {
    operator fun invoke(
        scanId: Long,
        products: List<ProductInfo>,
        scanType: ScanType
    ): LiveData<Result<List<ProductAdviceInfo<ProductInfoValue>>>> = backgroundData {
        scanRepository.getAdvicesForProducts(scanId, products, locationProvider, scanType)
    }
}
