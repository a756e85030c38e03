/*
 * Builds Lazy values whose thread safety depends on the chosen mode.
 */
package unnamed

/**
 * Without an explicit mode, the synchronized implementation is used.
 */
public fun <T> lazy(initializer: Initializer<out T>): Lazy<T> = SynchronizedLazyImpl(initializer)

public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: Initializer<out T>): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> PublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsynchronizedLazyImpl(initializer)
    }
