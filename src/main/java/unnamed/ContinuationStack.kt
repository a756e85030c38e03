package unnamed

import kotlin.coroutines.CoroutineContext

internal class ContinuationStack(val context: CoroutineContext, capacity: Int) {
    private val values: Array<Any?> = arrayOfNulls(capacity)
    private val frames: Array<DawnFrame<Any?>?> = arrayOfNulls(capacity)
    private var size: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun push(frame: DawnFrame<*>, value: Any?) {
        values[size] = value
        frames[size++] = frame as DawnFrame<Any?>
    }

    fun resumeAll(context: CoroutineContext) {
        for (i in frames.indices.reversed()) {
            frames[i]!!.restoreState(context, values[i])
        }
    }
}
