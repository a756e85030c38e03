/*
 * Feeds images to an ML Kit barcode scanner limited to four formats and reports accepted reads
 * through callback as a BarcodeResult. detectInImage returns the scanner task, and onSuccess maps
 * the numeric format, applies per-format checks and compares against lastValue, which is kept
 * across calls, to require a repeat read. stop closes the scanner.
 */
package unnamed

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class BarcodeScanAnalyzer(context: Context) : VisionProcessorBase<List<Barcode>>(context) {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                FORMAT_EAN_8,
                FORMAT_EAN_13,
                FORMAT_QR_CODE,
                FORMAT_DATA_MATRIX
            ).build()
    )

    private var lastValue: String = ""

    var callback: ((result: BarcodeResult) -> Unit)? = null

    companion object {
        private const val FORMAT_DATA_MATRIX = 16
        private const val FORMAT_EAN_13 = 32
        private const val FORMAT_EAN_8 = 64
        private const val FORMAT_QR_CODE = 256

        private val VALID_FORMATS = listOf(
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13
        )
    }

    private fun isValidFormat(format: BarcodeFormat, value: String): Boolean {
        // && binds tighter than ||, so EAN-8 and EAN-13 pass with any value, QR needs
        // isEcoscanCode, DATA_MATRIX needs a valid GS1 string, and UNKNOWN never passes.
        return VALID_FORMATS.contains(format)
                || format == BarcodeFormat.QR && isEcoscanCode(value)
                || format == BarcodeFormat.DATA_MATRIX && BarcodeValidator.isValidGs1(value)
    }

    private fun isEcoscanCode(value: String): Boolean {
        // A case-insensitive substring match on a fixed marker, falling back to the same GS1 check
        // used for DATA_MATRIX.
        return value.contains("ecoscan", true)
                || BarcodeValidator.isValidGs1(value)
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return scanner.process(image)
    }

    // A value is only reported once it has been read in two consecutive frames.
    override fun onSuccess(results: List<Barcode>) {
        if (results.isEmpty()) {
            return
        }

        // Only the last barcode in the list is considered, and any others in the same frame are
        // ignored.
        val bestResult = results[results.lastIndex]
        val format = when (bestResult.format) {
            FORMAT_DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            FORMAT_EAN_13 -> BarcodeFormat.EAN_13
            FORMAT_EAN_8 -> BarcodeFormat.EAN_8
            FORMAT_QR_CODE -> BarcodeFormat.QR
            else -> BarcodeFormat.UNKNOWN
        }
        val value = bestResult.rawValue.orEmpty().trim()

        if (!isValidFormat(format, value)) return

        // Empty or rejected frames return earlier and leave lastValue as it is. After a match
        // lastValue stays set, so each later frame with the same value reports again.
        if (value == lastValue) {
            callback?.invoke(BarcodeResult(value, format))
        } else {
            lastValue = value
        }
    }

    override fun onFailure(e: Exception) {
        AppLogger.error(e, "Barcode detection failed $e")
    }

    override fun stop() {
        super.stop()
        // Releases the scanner client after the base stop has run.
        scanner.close()
    }
}
