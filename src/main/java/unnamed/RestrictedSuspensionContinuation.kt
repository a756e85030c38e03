/*
 * A base continuation tied to EmptyCoroutineContext. Creating one throws IllegalArgumentException
 * when a non-null completion has any other context, and context always returns the empty one.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Continuation that may only run in [EmptyCoroutineContext].
 */
abstract class RestrictedSuspensionContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        if (completion != null) {
            require(completion.context === EmptyCoroutineContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
