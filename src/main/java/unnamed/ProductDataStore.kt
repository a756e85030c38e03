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

    /**
     * Scan credits bought in the shop or earned with a video, kept apart from [limit] and
     * [scanCount], which ValidateImage sets and clears for a photo's check.
     */
    var credits: Int
        get() = PreferenceHelper.getInt(context, KEY_CREDITS, 0)
        set(value) = PreferenceHelper.putInt(context, KEY_CREDITS, value)

    /** Photos sent for recognition, each using one of the [credits]. */
    val pictureScans: Int
        get() = PreferenceHelper.getInt(context, KEY_PICTURE_SCANS, 0)

    fun countPictureScan() = PreferenceHelper.putInt(context, KEY_PICTURE_SCANS, pictureScans + 1)

    companion object {
        private const val KEY_SCAN_COUNT = "user_scan_count"
        private const val KEY_SCAN_LIMIT = "user_scan_limit"
        private const val KEY_CREDITS = "user_scan_credits"
        private const val KEY_PICTURE_SCANS = "user_picture_scans"
    }
}
