/*
 * Marks a function type with five parameters and result R, adding no members.
 */
package unnamed

interface FiveParamFunction<P1, P2, P3, P4, P5, R> : Function<R> {}
