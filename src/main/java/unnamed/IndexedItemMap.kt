package unnamed

/**
 * Holds at most one ProductListState per Int key.
 */
class IndexedItemMap(
    val map: Map<Int, ProductListState>,
)
