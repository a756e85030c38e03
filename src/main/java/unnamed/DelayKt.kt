/*
 * Suspends for a given time through the context's DelayScheduler, falling back to DefaultExecutor
 * when the interceptor isn't one.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun delay(time: Long) {
	if (time <= 0) return
	return suspendCancellableCoroutine sc@ { continuation ->
		if (time < Long.MAX_VALUE) {
			continuation.context.delay.scheduleResumeAfterDelay(time, continuation)
		}
	}
}

internal val CoroutineContext.delay: DelayScheduler
	get() = get(ContinuationInterceptor) as? DelayScheduler ?: DefaultExecutor
