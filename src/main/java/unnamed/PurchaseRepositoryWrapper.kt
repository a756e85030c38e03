package unnamed

/**
 * Calls the repository directly on the caller's thread and adds no checks of its own.
 */
class PurchaseRepositoryWrapper constructor(private val repository: PurchaseDataRepository) {

    fun savePurchase(purchaseItem: PurchaseItem) {
        repository.savePurchase(purchaseItem)
    }

}
