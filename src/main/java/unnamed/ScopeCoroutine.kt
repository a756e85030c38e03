/*
 * Coroutine that hands its final result back to a wrapped continuation and acts as a stack frame
 * linking debug traces to that continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@PublishedApi
internal open class ScopeCoroutine<in T>(
	context: CoroutineContext,
	@Suppress("CanBePrimaryConstructorProperty")
	@JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

	final override fun getStackTraceElement(): StackTraceElement? = null

	final override val callerFrame: CoroutineStackFrame?
		get() = continuation as? CoroutineStackFrame

	final override val isCancellable: Boolean get() = true

	/** Resumes the intercepted continuation with the completion state **/
	override fun onCompletionInternal(state: Any?) {
		val result = state.toState(continuation)
		// Completion goes through the intercepted continuation so the caller resumes on its own
		// dispatcher, whereas afterResume resumes it directly.
		continuation.intercepted().resumeCancellableWith(result)
	}

	override fun afterResume(state: Any?) = continuation.resumeWith(state.toState(continuation))
}
