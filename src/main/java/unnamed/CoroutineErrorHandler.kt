/*
 * Routes a coroutine exception to every CoroutineExceptionHandler found through ServiceLoader,
 * then to the current thread's uncaught-exception handler. The handler list is loaded once, when
 * the object is first initialized, using the handler interface's own class loader.
 */
package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public object CoroutineErrorHandler {
    private val handlers: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader)
            .iterator().asSequence().toList()

    // Offers the exception to every registered handler, then to the current thread's uncaught-exception handler.
    public fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, e)
            } catch (throwable: Throwable) {
                // A throwing handler does not stop the loop; its failure is combined with e and
                // reported right away, before the next handler runs.
                val thread: Thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, e.mergeExceptions(throwable))
            }
        }

        val thread: Thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, e)
    }
}
