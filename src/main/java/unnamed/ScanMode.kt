/*
 * Lists the two scan modes, barcode and objects.
 */
package unnamed

enum class ScanMode {
    BARCODE,
    OBJECTS
}
