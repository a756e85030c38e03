/*
 * Wraps a Source as a Flow by building a JobImpl around it.
 */
package unnamed

public fun Source.toFlow(): Flow {
    return JobImpl(this)
}
