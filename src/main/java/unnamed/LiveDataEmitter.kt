package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class LiveDataEmitter<T>(
        target: LiveDataTarget<T>,
        context: CoroutineContext
) : ValueCollector<T> {
    var target: LiveDataTarget<T> = target
        private set
    /**
     * Adding the immediate main dispatcher last overrides any dispatcher in the given context, so
     * emit runs on main.
     */
    private val context = context + DefaultContexts.mainDispatcher.immediate

    // Clears the previous source of the target before publishing the new value.
    override suspend fun emit(value: T) {
        withContext(context) {
            target.awaitClear()
            target.value = value
        }
    }
}
