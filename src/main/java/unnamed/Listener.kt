package unnamed

/**
 * Keeps its Initializer source and adds nothing to Callbacks.Listener.
 */
class Listener(private val source: Initializer<*>) : Callbacks.Listener {

}
