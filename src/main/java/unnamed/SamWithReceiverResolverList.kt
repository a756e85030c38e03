/*
 * Keeps resolvers and calls storageManager.createMemoizedFunction once during construction.
 */
package unnamed

class SamWithReceiverResolverList(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {

    init {
        storageManager.createMemoizedFunction()
    }
}
