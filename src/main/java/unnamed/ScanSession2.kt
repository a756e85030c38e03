/*
 * Contract for a scanning session: start, stop and reset controls, barcode input, and read-only
 * state for type, time, products, scanner and scanning status.
 */
package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

interface ScanSession2 {
    fun setBarcode(barcode: String)
    fun stop()
    fun start()
    fun reset()

    val scanType: ScanType
    val timestamp: Long
    val products: List<ProductInfo>
    val currentScanner: CityInfoHolder
    val isScanning: Boolean
}
