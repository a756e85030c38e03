/*
 * Writes the arguments into a Bundle under string keys and rebuilds them from one.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.quavivan.ecoScan.domain.scans.models.ScanType

/**
 * Arguments of the product fragment: the scanned barcode (or message) with its type and format.
 */
data class ScanProductFragmentArgs(
    val barcode: String?,
    val type: ScanType,
    val barcodeType: BarcodeFormat
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("barcode", barcode)
        // The type is stored by its enum name and the barcode format by its systemName, and
        // fromBundle reads both back through the matching lookups.
        putString("type", type.name)
        putString("barcodeType", barcodeType.systemName)
    }

    companion object {
        /**
         * A missing or unknown type name falls back to BARCODE, and the format lookup gets
         * whatever string was stored, which may be null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ScanProductFragmentArgs(
            bundle.getString("barcode"),
            ScanType.fromName(bundle.getString("type")) ?: ScanType.BARCODE,
            BarcodeFormat.fromSystemName(bundle.getString("barcodeType"))
        )
    }
}
