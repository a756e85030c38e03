/*
 * Sequence with no elements. drop returns the same object for any count.
 */
package unnamed

internal object EmptySequence : Sequence<Any?>, DroppableSequence<Any?> {
    override fun iterator(): Iterator<Any?> = EmptyIterator
    override fun drop(count: Int): EmptySequence = EmptySequence
}
