/*
 * Reads coroutine debug flags from system properties once, at initialization, and holds a shared
 * atomic sequence counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

internal val DEFAULT_DEBUG = false

/**
 * An absent value or "auto" gives the default (off), "on" or an empty value enables debug, and any
 * other value fails initialization with an error.
 */
internal val DEBUG = when (val value = systemProp("kotlinx.coroutines.debug")) {
    "auto", null -> DEFAULT_DEBUG
    "on", "" -> true
    "off" -> false
    else -> error("System property 'kotlinx.coroutines.debug' has unrecognized value '$value'")
}

/**
 * Stack trace recovery is on only when debug is on and the recovery property, which defaults to
 * true, allows it.
 */
@PublishedApi
internal val RECOVER_STACK_TRACES = DEBUG && systemProp("kotlinx.coroutines.stacktrace.recovery", true)

/**
 * Shared sequence counter, starting at zero.
 */
@Suppress("ObjectPropertyName")
@PublishedApi
internal val _sequenceNumber = AtomicLong(0L)
