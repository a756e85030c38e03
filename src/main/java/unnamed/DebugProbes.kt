package unnamed

import kotlin.coroutines.Continuation

/**
 * Returns the given continuation itself, with no wrapping.
 */
public fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion

// No-op hook that receives a coroutine frame.
public fun probeCoroutineResumed(frame: Continuation<*>) {}

// No-op hook that receives a coroutine frame.
public fun probeCoroutineSuspended(frame: Continuation<*>) {}
