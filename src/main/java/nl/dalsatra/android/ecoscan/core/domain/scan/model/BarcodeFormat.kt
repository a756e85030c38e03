/*
 * Barcode symbologies, each keyed by a system name string, with UNKNOWN as the fallback value.
 */
package nl.dalsatra.android.ecoscan.core.domain.scan.model

import androidx.annotation.Keep

@Keep
enum class BarcodeFormat(val systemName: String) {
    DATA_MATRIX("DATA_MATRIX"),
    EAN_8("EAN_8"),
    EAN_13("EAN_13"),
    QR("QR"),
    UNKNOWN("UNKNKOWN");

    companion object {
        /**
         * Returns UNKNOWN for a null name or any unmatched name.
         */
        fun fromSystemName(name: String?): BarcodeFormat {
            return values().firstOrNull { it.systemName == name } ?: UNKNOWN
        }
    }
}
