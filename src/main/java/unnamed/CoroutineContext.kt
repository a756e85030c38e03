package unnamed

/**
 * An indexed set of [Element] instances.
 * Every element in this set has a unique [Key].
 */
interface CoroutineContext {

    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else // fast path
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // Dropping the element's key first lets the right-hand element replace an old one;
                // if nothing remains, the element alone is the result.
                if (removed === EmptyCoroutineContext) element else {
                    // make sure interceptor is always last in the context
                    val interceptor = removed[ContinuationInterceptor]
                    // Without an interceptor the new element is appended on the right.
                    if (interceptor == null) CombinedContext(removed, element) else {
                        // Example: (A, I) plus B gives left A, then ((A, B), I), keeping the
                        // interceptor last.
                        val left = removed.minusKey(ContinuationInterceptor)
                        // If only the interceptor remained, the result is the element followed by
                        // the interceptor.
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    interface Key<E : CoroutineContext.Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton
     * context by itself.
     */
    interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        val key: CoroutineContext.Key<*>

        /**
         * A single element answers get only for its own key.
         */
        override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        /**
         * Folding a single element applies the operation exactly once.
         */
        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves the empty context; any other key leaves it unchanged.
         */
        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }
}
