/*
 * Private open subclass of BaseUtils with no members of its own.
 */
package unnamed

private open class Utils : BaseUtils()
