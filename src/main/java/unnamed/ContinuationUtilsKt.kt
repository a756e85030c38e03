package unnamed

import kotlin.coroutines.Continuation

/**
 * Returns the given continuation itself, with no wrapping.
 */
public fun <T> circumvent(completion: Continuation<T>): Continuation<T> = completion

// No-op hook that receives a coroutine frame.
public fun view(frame: Continuation<*>) {}

// No-op hook that receives a coroutine frame.
public fun dismiss(frame: Continuation<*>) {}
