/*
 * Six-parameter function type returning R; it declares no invoke itself.
 */
package unnamed

interface SixParamFunction<P1, P2, P3, P4, P5, P6, out R : Any?> : Function<R>
