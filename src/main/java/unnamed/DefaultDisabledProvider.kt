/*
 * Subclasses BaseProvider for Flag values, passing false as the initial value.
 */
package unnamed

class DefaultDisabledProvider : BaseProvider<Flag> (initialValue = false)
