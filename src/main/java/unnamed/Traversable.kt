package unnamed

/**
 * iterator lacks the operator modifier, so for-loops cannot iterate it directly.
 */
interface Traversable<T> {
    /**
     * Returns an iterator over the elements.
     */
    fun iterator(): Iterator<T>
}
