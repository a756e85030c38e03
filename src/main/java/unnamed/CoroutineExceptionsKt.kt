package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
	// Invoke an exception handler from the context if present
	try {
		// If the handler itself throws, it is not called again. Its failure is merged with the
		// original exception and sent to the fallback.
		context[CoroutineExceptionHandler]?.let {
			it.handleException(context, exception)
			return
		}
	} catch (t: Throwable) {
		CoroutineErrorHandler.handleCoroutineException(context, exception.mergeExceptions(t))
		return
	}

	// If no handler is present in the context, fall back to the default handling
	CoroutineErrorHandler.handleCoroutineException(context, exception)
}

fun Throwable.mergeExceptions(secondException: Throwable): Throwable {
	// Returns the throwable as is, so one throwable is never both cause and suppressed.
	if (this === secondException) return this
	// The handler's failure becomes the cause and the original exception is kept as suppressed.
	return RuntimeException("Exception while trying to handle coroutine exception", secondException).apply {
		addSuppressed(this@mergeExceptions)
	}
}
