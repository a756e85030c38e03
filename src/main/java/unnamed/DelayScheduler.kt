/*
 * Contract for resuming a cancellable continuation after a given number of milliseconds.
 */
package unnamed

public interface DelayScheduler {
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
