/*
 * A coroutine context that holds no elements and acts as the identity for combining contexts.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

object EmptyContext : CoroutineContext, Serializable {
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    /**
     * Adding any context to this one yields that context unchanged.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    /**
     * A constant hash, since the singleton has only one instance.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
