package unnamed

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
    val name: String,
    val isDaemon: Boolean = true
) {
    /** The queue this task is assigned to, or null if none. */
    var queue: TaskQueue? = null
        private set

    /** Scheduled execution time in nanoseconds, -1 until set. */
    var nextExecuteNanoTime: Long = -1L

    /** Assigns this task to [queue]; a task may belong to only one queue. */
    fun assignQueue(queue: TaskQueue) {
        if (this.queue === queue) return
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    abstract fun runOnce(): Long

    override fun toString(): String {
        return name
    }
}
