/*
 * Holds one immutable value of any type, including null.
 */
package unnamed

class ValueHolder<T>(val value: T)
