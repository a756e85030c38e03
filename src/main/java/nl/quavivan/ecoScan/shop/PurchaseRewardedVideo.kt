package nl.quavivan.ecoScan.shop

import unnamed.ProductDataStore

/**
 * Adds the scan credits a watched rewarded video earned to those the user already has.
 */
class PurchaseRewardedVideo(private val userScanDataRepository: ProductDataStore) {
    fun savePurchase(amount: Int) {
        userScanDataRepository.credits = addCredits(userScanDataRepository.credits, amount)
    }
}
