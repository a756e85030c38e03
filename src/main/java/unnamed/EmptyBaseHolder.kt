/*
 * Open HolderBase subclass that adds no members of its own.
 */
package unnamed

private open class EmptyBaseHolder : HolderBase() {
}
