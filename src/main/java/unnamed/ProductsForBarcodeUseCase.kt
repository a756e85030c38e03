/*
 * Runs the product lookup through backgroundData and forwards it to ScanRepository unless the QR
 * filter rejects it.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class ProductsForBarcodeUseCase(private val scanInfoRepository: ScanRepository) {
    operator fun invoke(barcode: String, barcodeFormat: BarcodeFormat, recognitionType: String) =
        backgroundData {
            // Only QR codes containing "ecoscan" are accepted
            if (barcodeFormat == BarcodeFormat.QR && !barcode.contains("ecoscan", ignoreCase = true)) {
                // For example, a QR code reading "abc" fails here with code 1 before any
                // repository call. Non-QR formats are never filtered.
                return@backgroundData Result.error<ProductsForBarcode>(1, "Unknown barcode", null)
            }

            scanInfoRepository.getProductsForBarcode(barcode, barcodeFormat, recognitionType)
        }
}
