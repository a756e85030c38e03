/*
 * Checks once, when first used, whether the Android Build class loads.
 */
package unnamed

public object AndroidDetector {
    private val androidAvailable = runCatching { Class.forName("android.os.Build") }.isSuccess
    public fun isAndroidAvailable(): Boolean = androidAvailable
}
