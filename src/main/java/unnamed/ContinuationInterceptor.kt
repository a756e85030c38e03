package unnamed

/**
 * Base interface that marks coroutine context interceptors.
 * It intercepts coroutine continuation with [interceptContinuation] invocations.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a wrapper for the `continuation` that intercepts all its resumptions.
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Notifies this context element that the given [continuation]
     * has been "released" (aka "completed", "cancelled"), so there will be no more
     * continuation resumptions.
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * @suppress
     */
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key matches only if this interceptor's key lies under it and tryCast
         * accepts this element; otherwise null.
         */
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        /**
         * A plain key matches only the Key companion itself, by identity.
         */
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    /**
     * @suppress
     */
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractCoroutineContextKey<*, *>)
            /**
             * This element is dropped only when get would return it for the same subkey, keeping
             * get and minusKey consistent.
             */
            if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        else
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
}
