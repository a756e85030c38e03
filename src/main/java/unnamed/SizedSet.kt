/*
 * Java AbstractSet base whose subclasses must supply size as a Kotlin property.
 */
package unnamed

import java.util.AbstractSet

abstract class SizedSet<E> protected constructor() : AbstractSet<E>() {
    abstract override val size: Int
}
