package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Continuation that can be cancelled and resumed with a cancellation handler.
 */
public interface CancellableContinuation<in T> : ContinuationCallback<T> {
    public fun invokeOnCancellation(handler: (cause: Throwable) -> Unit)

    public fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: T)

    public fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)

    /**
     * cause defaults to null, so cancel() may be called without a reason.
     */
    public fun cancel(cause: Throwable? = null): Boolean
}
