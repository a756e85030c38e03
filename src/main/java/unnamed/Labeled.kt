/*
 * Marker interface extending BaseMarker with no members of its own.
 */
package unnamed

interface Labeled : BaseMarker
