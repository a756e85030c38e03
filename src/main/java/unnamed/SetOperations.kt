/*
 * Set difference and union helpers that build LinkedHashSet results, so the receiver's elements
 * keep their order and come first. Difference turns the argument into a lookup collection and
 * picks a strategy by its type; union pre-sizes the result from the argument's count when known.
 */
package unnamed

private object SetOperations : SetOperationsBase() {
    inline fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
        val other: Collection<T> = CollectionUtils.toLookupCollection(elements, this)
        // Nothing to remove, so the receiver's elements are returned as a set through
        // ListUtils.toSet.
        if (other.isEmpty()) {
            return ListUtils.toSet(this)
        }

        // With a Set, each receiver element is checked by contains; otherwise a full copy and
        // removeAll do the work.
        if (other is Set<*>) {
            val result = LinkedHashSet<T>()
            for (element in this) {
                if (!other.contains(element)) {
                    result.add(element)
                }
            }

            return result
        } else {
            val result = LinkedHashSet<T>(this)
            result.removeAll(other)
            return result
        }
    }


    infix inline fun <T> Set<T>.plusAll(elements: Iterable<T>): Set<T> {
        // Size the result from the element count when it is known, otherwise guess twice the current size.
        val elementCount = CollectionUtils.sizeOrNull(elements)
        // E.g. a 3-element set plus a 4-element list asks capacityFor(7); an unknown count asks
        // capacityFor(6).
        val capacity = MapUtils.capacityFor(
            if (elementCount != null) size + elementCount.toInt() else size * 2
        )

        val result = LinkedHashSet<T>(capacity)
        result.addAll(this)
        ListUtils.addAll(result, elements)
        return result
    }

    infix inline fun <T> Set<T>.plusElement(element: T): Set<T> {
        // One extra slot for the new element; a duplicate leaves the size unchanged.
        val result = LinkedHashSet<T>(MapUtils.capacityFor(size + 1))
        result.addAll(this)
        result.add(element)
        return result
    }
}
