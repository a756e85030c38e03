package unnamed

/**
 * The in-app products bought on this device, by SKU id.
 */
interface PurchaseDataRepository {
    fun savePurchase(skuId: String)

    fun isPurchased(skuId: String): Boolean
}
