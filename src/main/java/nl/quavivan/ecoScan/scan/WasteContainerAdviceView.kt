package nl.quavivan.ecoScan.scan

import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import unnamed.ProductAdviceInfo
import unnamed.ProductInfoValue

/**
 * The advice screen: the scan and products it was opened for, and their waste containers and advice.
 */
interface WasteContainerAdviceView {
    fun getScanId(): Long
    fun getProducts(): List<ProductInfo>
    fun getScanType(): ScanType
    fun getLifecycleOwner(): LifecycleOwner
    fun showLoading()
    fun showError(message: String?)
    fun showData(result: List<ProductAdviceInfo<ProductInfoValue>?>)
}
