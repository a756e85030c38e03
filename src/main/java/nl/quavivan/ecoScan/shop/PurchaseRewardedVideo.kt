package nl.quavivan.ecoScan.shop

import unnamed.UserScanDataRepository

/**
 * Adds the scan credits a watched rewarded video earned to the user's scan limit.
 */
class PurchaseRewardedVideo(private val userScanDataRepository: UserScanDataRepository) {
    fun savePurchase(amount: Int) {
        userScanDataRepository.limit = addCredits(userScanDataRepository.limit, amount)
    }
}
