package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

interface ScanListener {
    fun onStart()
    fun onError()
    /**
     * Delivers the products of one scan together with its timestamp and scan type.
     */
    fun onResult(timestamp: Long, products: List<ProductInfo>, type: ScanType)
}
