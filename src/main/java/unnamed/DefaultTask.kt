/*
 * An open, concrete subclass of TaskBase that adds no members.
 */
package unnamed

internal open class DefaultTask : TaskBase()
