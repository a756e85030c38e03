package unnamed

class ProductListState(
    val product: NullabilityQualifier?,
    val category: Mutability?,
    val showAll: Boolean,
    val showEmpty: Boolean = false
) {
    companion object Factory {
        /**
         * Shared instance with no product, no category and both flags false.
         */
        val EMPTY_INSTANCE = ProductListState(null, null, false)
    }
}
