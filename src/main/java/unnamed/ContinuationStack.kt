/*
 * Records thread-context elements with their saved values, then restores them all against a
 * coroutine context. Calls to push fill the arrays in order. resumeAll walks the frame array from
 * last to first, so elements are restored in reverse push order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ContinuationStack(val context: CoroutineContext, capacity: Int) {
    private val values: Array<Any?> = arrayOfNulls(capacity)
    private val frames: Array<ThreadContextElement<Any?>?> = arrayOfNulls(capacity)
    private var size: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun push(frame: ThreadContextElement<*>, value: Any?) {
        // Value and frame share index size, so each value stays paired with its element; pushing
        // more than capacity overflows the arrays.
        values[size] = value
        frames[size++] = frame as ThreadContextElement<Any?>
    }

    fun resumeAll(context: CoroutineContext) {
        for (i in frames.indices.reversed()) {
            frames[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
