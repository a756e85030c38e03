/*
 * Lifecycle hooks that an implementer receives for start, stop and destroy events.
 */
package unnamed

interface StateCallbacks
{
    fun onStart() : Unit

    fun onStop() : Unit

    fun onDestroy() : Unit
}
