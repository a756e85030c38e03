/*
 * Declares a single no-argument refresh() operation for implementers.
 */
package unnamed

interface Refreshable {
    fun refresh()
}
