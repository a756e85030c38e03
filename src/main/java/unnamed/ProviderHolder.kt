/*
 * Holds a function producing a nullable value, as a Callbacks listener.
 */
package unnamed

class ProviderHolder(private val provider: () -> Any?) : Callbacks.Listener {
}
