/*
 * Saves a purchase by handing only the SKU's id to the repository.
 */
package unnamed

import nl.quavivan.ecoScan.shop.ProductSkuId

class PurchaseRepositoryWrapper constructor(private val repository: PurchaseDataRepository) {

    fun save(productSkuId: ProductSkuId) {
        repository.savePurchase(productSkuId.id)
    }

}
