package unnamed

import nl.quavivan.ecoScan.shop.ProductSkuId

/**
 * Whether anything was bought in the shop on this device; the scanner shows no banner then.
 */
class PurchaseHelper(private val purchaseDataRepository: PurchaseDataRepository) {
    fun hasPurchased(): Boolean = ProductSkuId.values().any { purchaseDataRepository.isPurchased(it.id) }
}
