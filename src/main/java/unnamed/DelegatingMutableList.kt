/*
 * Wraps a MutableList and forwards size, get, set, add, removeAt and clear to it, passing indices
 * through checkElementIndex, or checkPositionIndex for add; AbstractMutableList builds the other
 * list operations on these.
 */
package unnamed

internal class DelegatingMutableList<T>(private val delegate: MutableList<T>): AbstractMutableList<T>() {
    override val size: Int get() = delegate.size

    override fun get(index: Int): T {
        return delegate[checkElementIndex(index)]
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(checkElementIndex(index), element)
    }

    override fun add(index: Int, element: T) {
        delegate.add(checkPositionIndex(index), element)
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(checkElementIndex(index))
    }

    override fun clear() {
        delegate.clear()
    }
}
