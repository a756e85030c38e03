/*
 * Declares a function type with four contravariant parameters and a covariant result.
 */
package unnamed

public abstract interface FourArgFunction<in P1, in P2, in P3, in P4, out R> : Function<R>
