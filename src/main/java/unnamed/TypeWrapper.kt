/*
 * Internal marker interface extending SimpleTypeMarker without adding any members.
 */
package unnamed

internal interface TypeWrapper : SimpleTypeMarker
