/*
 * Scan result views, each tied to a fixed integer code.
 */
package nl.quavivan.ecoScan.domain.scans.models

enum class ScanResultView(val code: Int) {
    ADVICES(1),
    SHOW_CONTENT(2),
}
