package nl.quavivan.ecoScan.shop

import unnamed.PurchaseDataRepository

/**
 * Whether this device bought the product already.
 */
class HasPurchasedItem(private val purchaseDataRepository: PurchaseDataRepository) {
    fun check(productSkuId: ProductSkuId): Boolean = purchaseDataRepository.isPurchased(productSkuId.id)
}
