/*
 * Kinds of scan; fromName turns a stored name into a constant.
 */
package nl.quavivan.ecoScan.domain.scans.models

import androidx.annotation.Keep

@Keep
enum class ScanType {
    BARCODE,
    IMAGE;

    companion object {
        /**
         * Returns null for a null name or one that matches no constant, e.g. "barcode" in lower
         * case.
         */
        fun fromName(name: String?): ScanType? {
            return values().firstOrNull { it.name == name }
        }

    }
}
