/*
 * Exposes an optional LocationInfo state and whether the source is ready.
 */
package unnamed

interface StateSource {
    val state: LocationInfo?
    val isReady: Boolean
}
