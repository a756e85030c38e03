/*
 * Marker interface that extends TypeProvider without adding any members.
 */
package unnamed

interface ValueMarker : TypeProvider
