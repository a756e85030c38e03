/*
 * Marker interface that extends Item and adds no members.
 */
package unnamed

interface DisplayableItem : Item
