/*
 * Filters lazily. Each iterator pulls from the source only as far as the next matching item and
 * keeps that one item as look-ahead. hasNext and next share nextState and nextItem, so they may be
 * called in any order.
 */
package unnamed

/**
 * A sequence of the elements of [sequence] for which [predicate] returns [sendWhen].
 */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    /**
     * Each call builds a fresh iterator over a fresh source iterator, so iterating twice re-runs
     * the predicate on the source.
     */
    override fun iterator(): Iterator<T> {
        class FilteringIterator : Iterator<T> {
            val iterator = sequence.iterator()
            var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
            var nextItem: T? = null

            /**
             * Consumes source items until one matches, and drops non-matching items for good. Ends
             * in state 0 once the source is exhausted.
             */
            private fun calcNext() {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // With sendWhen false, the items the predicate rejects are the ones kept.
                    if (predicate(item) == sendWhen) {
                        nextItem = item
                        nextState = 1
                        return
                    }
                }
                nextState = 0
            }

            /**
             * Works without a prior hasNext call, and throws NoSuchElementException once the
             * source holds no further match.
             */
            override fun next(): T {
                if (nextState == -1)
                    calcNext()
                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem
                nextItem = null
                // Resetting to -1 makes the next call search again instead of returning the same
                // item twice.
                nextState = -1
                // T may be nullable, so a null item is valid. Only nextState, not nextItem, tells
                // whether an item is held.
                @Suppress("UNCHECKED_CAST")
                return result as T
            }

            override fun hasNext(): Boolean {
                // Repeated hasNext calls do not advance the source, because the state stays 1
                // until next consumes the item.
                if (nextState == -1)
                    calcNext()
                return nextState == 1
            }
        }

        return FilteringIterator()
    }
}
