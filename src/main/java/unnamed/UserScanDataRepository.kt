/*
 * Contract for per-user scan data: token, count and an adjustable limit, plus saving, syncing and
 * clearing scans.
 */
package unnamed

interface UserScanDataRepository {
    val token: String
    val scanCount: Int
    var limit: Int
    val userId: String?

    fun saveScan(
        barcode: String,
        productId: String,
        productSlug: String,
        points: Int?,
        brandType: String
    )

    fun syncScans()
    fun clearScans()

}
