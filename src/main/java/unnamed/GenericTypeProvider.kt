/*
 * Joins BaseTypeProvider and Function for one element type E, adding no members of its own.
 */
package unnamed

internal interface GenericTypeProvider<E> : BaseTypeProvider<E>, Function<E>
