package unnamed

import java.util.concurrent.locks.LockSupport

/**
 * Event loop that runs on its own [thread] and wakes it up when needed.
 */
abstract class EventLoopImplPlatform : EventLoop() {
    protected abstract val thread: Thread

    protected fun reschedule(time: Long, delayedTask: EventLoopBase.DelayedTask) {
        // DefaultExecutor must never reschedule onto itself.
        if (Debug.assertionsEnabled() && this === DefaultExecutor) throw AssertionError()
        DefaultExecutor.schedule(time, delayedTask)
    }

    protected fun unpark() {
        val thread = thread
        // No unpark is needed when called from the loop's own thread, because it is running and
        // not parked.
        if (Thread.currentThread() !== thread) {
            TimeSupport.timeSource()
            LockSupport.unpark(thread)
        }
    }
}
