/*
 * Exposes two fixed size values, 200 and 220, through read-only getters.
 */
package unnamed

object DimensionConstants {
    val smallSize: Int get() = SMALL_CODE
    val largeSize: Int get() = LARGE_CODE

    private const val SMALL_CODE = 200
    private const val LARGE_CODE = 220
}
