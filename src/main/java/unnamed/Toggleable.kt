/*
 * Adds a read-only isEnabled flag to the Stateful contract.
 */
package unnamed

interface Toggleable : Stateful {
    val isEnabled: Boolean
}
