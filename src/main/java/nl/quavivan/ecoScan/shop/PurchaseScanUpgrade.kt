package nl.quavivan.ecoScan.shop

import unnamed.ProductDataStore

/**
 * Adds a bought product's scan credits to those the user already has.
 */
class PurchaseScanUpgrade(private val userScanDataRepository: ProductDataStore) {
    fun save(productSkuId: ProductSkuId) {
        userScanDataRepository.credits = addCredits(userScanDataRepository.credits, productSkuId.credits)
    }
}

/**
 * The sum, held at Int.MAX_VALUE (unlimited) instead of overflowing.
 */
internal fun addCredits(limit: Int, credits: Int): Int = (limit.toLong() + credits).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
