/*
 * Presents the keys of an IndexedMap as a set view. Size, membership, iteration and emptiness read
 * the map live, and clear and remove write through to it. Adding always throws. Bulk removal and
 * retention first call checkIsMutable on the map, then use the inherited SizedSet logic.
 */
package unnamed

/**
 * Key set view backed by [backing]; removing and clearing change the map, adding is unsupported.
 */
class MapKeySet<E>(private val backing: IndexedMap<E, *>) : SizedSet<E>() {

    override fun computeSize(): Int {
        return backing.size
    }

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override operator fun iterator(): Iterator<E> {
        return backing.keysIterator()
    }

    override fun remove(element: E): Boolean {
        // removeKey reports a negative index when the key was absent.
        val index = backing.removeKey(element)
        if (index >= 0) {
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
