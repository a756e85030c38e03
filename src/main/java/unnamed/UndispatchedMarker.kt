/*
 * A coroutine context element that is its own key, so it can be added to a context and found by
 * looking up the object itself. Every override defers to the interface defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*> get() = this
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = super.fold(initial, operation)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
    override operator fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
