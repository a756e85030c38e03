/*
 * Error subclass whose nullable message and nullable cause are passed straight to Error.
 */
package unnamed

class WrappedError(s: String?, e: Throwable?) : Error(s, e)
