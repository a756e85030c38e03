package nl.quavivan.ecoScan.shop

import unnamed.UserScanDataRepository

/**
 * Adds a bought product's scan credits to the user's scan limit.
 */
class PurchaseScanUpgrade(private val userScanDataRepository: UserScanDataRepository) {
    fun save(productSkuId: ProductSkuId) {
        userScanDataRepository.limit = addCredits(userScanDataRepository.limit, productSkuId.credits)
    }
}

/**
 * The sum, held at Int.MAX_VALUE (unlimited) instead of overflowing.
 */
internal fun addCredits(limit: Int, credits: Int): Int = (limit.toLong() + credits).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
