/*
 * Adds nothing to BaseScreen; an open, module-internal concrete subclass.
 */
package unnamed

internal open class DefaultScreen : BaseScreen()
