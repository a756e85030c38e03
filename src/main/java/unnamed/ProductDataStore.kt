package unnamed

import android.content.Context

/**
 * The scan counters kept on this device; the user's id and token come from the stored account.
 */
class ProductDataStore(private val context: Context) : UserScanDataRepository {
    private val account = LocalAccountDataRepository(context)

    override val token: String
        get() = account.getCurrentUser()?.userToken ?: ""

    override val userId: String?
        get() = account.getCurrentUser()?.userId?.toString()

    override val scanCount: Int
        get() = PreferenceHelper.getInt(context, KEY_SCAN_COUNT, 0)

    override var limit: Int
        get() = PreferenceHelper.getInt(context, KEY_SCAN_LIMIT, 0)
        set(value) = PreferenceHelper.putInt(context, KEY_SCAN_LIMIT, value)

    override fun saveScan(barcode: String, productId: String, productSlug: String, points: Int?, brandType: String) {
        PreferenceHelper.putInt(context, KEY_SCAN_COUNT, scanCount + 1)
    }

    /**
     * The counters live on this device only, so nothing is sent.
     */
    override fun syncScans() = Unit

    override fun clearScans() {
        PreferenceHelper.putInt(context, KEY_SCAN_COUNT, 0)
    }

    companion object {
        private const val KEY_SCAN_COUNT = "user_scan_count"
        private const val KEY_SCAN_LIMIT = "user_scan_limit"
    }
}
