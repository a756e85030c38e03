package nl.quavivan.ecoScan.shop

/**
 * The SKU ids the shop asks the store for.
 */
object ProductSkuIds {
    /** Every product is of the store's "inapp" type; other types have none. */
    fun inApp(skuType: String): List<String> =
        if (skuType == "inapp") ProductSkuId.values().map { it.id } else emptyList()
}
