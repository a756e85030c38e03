/*
 * Declares the state of one scan: its type, a settable barcode, the product list and a timestamp.
 * It also takes updates built from product advice data, exposes a LifecycleOwner for results and
 * can reset.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

interface ScanSession {
    fun getScanType(): ScanType
    fun setBarcode(newBarcode: String?)
    fun getProducts(): List<ProductInfo>

    fun getTimestamp(): Long
    fun updateProducts(products: List<ProductAdviceInfo<ProductInfoValue>>)
    fun getResultHolder(): LifecycleOwner
    fun reset()
}
