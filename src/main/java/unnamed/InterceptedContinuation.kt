/*
 * Wraps a continuation so that it is dispatched through the ContinuationInterceptor in its
 * context, and caches that wrapper. intercepted() looks up the interceptor once, wraps this
 * continuation with it (or uses this itself when none is present) and stores the result.
 * releaseIntercepted() hands a real wrapper back to the same interceptor and then stores
 * CompletedContinuation, so from then on intercepted() returns that marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation : BaseContinuationImpl {
    /**
     * Takes the context from the completion, so a null completion leaves the context null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context) {}
    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    override val context: CoroutineContext
        get() {
            // Throws if the object was built with a null context.
            return _context!!
        }

    override fun releaseIntercepted() {
        val intercepted: Continuation<Any?>? = intercepted
        // When no interceptor was present, the cached value is this itself, and there is nothing
        // to release.
        if (intercepted != null && intercepted !== this) {
            val element: CoroutineContext.Element? = context.get(ContinuationInterceptor.Key)
            if (element == null) throw NullPointerException()
            (element as ContinuationInterceptor).releaseInterceptedContinuation(intercepted)
        }
        // Replaces the cached wrapper with the finished marker, so no stale wrapper is reused
        // after release.
        this.intercepted = CompletedContinuation
    }

    private val _context: CoroutineContext?

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> {
        // Only the first call does the lookup; later calls return the cached field.
        return intercepted
                ?: context.get(ContinuationInterceptor.Key)
                        .let { if (it == null) this else it.interceptContinuation(this) }
                        .also { intercepted = it }
    }
}
