/*
 * Subclasses an internal coroutines base class and overrides its boolean hook r to always return
 * false.
 */
package unnamed

open class NonCancellableScope : kotlinx.coroutines.internal.b() {
   override fun r(): Boolean = false
}
