/*
 * Exposes an availability state alongside a simple boolean availability check.
 */
package unnamed

interface Availability {
    fun getState(): AvailabilityState
    val isAvailable: Boolean
}
