package unnamed

class TransformingSequence<T, R> constructor(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    /**
     * Each call opens a new source iterator, so the sequence can be iterated again when the source
     * allows it.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        // transformer runs lazily, once for each call to next.
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

    /**
     * Creates a sequence which transforms given sequence's elements using [transformer] function
     * previously applied to each one of them and then flattens the results.
     *
     * The operation is _intermediate_ and _stateless_.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> {
        // Built from source and transformer directly rather than from this sequence.
        return FlatMappingSequence(this.source, this.transformer, iterator)
    }
}
