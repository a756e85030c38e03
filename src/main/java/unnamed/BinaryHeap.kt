package unnamed

/**
 * Array based priority queue implemented as a binary min-heap. The underlying heap array is dynamically resized to hold the
 * elements. Elements must be both a [HeapElement] and [Comparable].
 *
 * @param T The type of element
 */
open class BinaryHeap<T>() where T : HeapElement, T : Comparable<T> {

    /**
     * Volatile, so reads outside the synchronized blocks, such as in isEmpty, see the latest
     * written value.
     */
    @Volatile
    var size = 0
        private set
    private var items: Array<T?>? = null

    /**
     * Allocates four slots on first use and doubles once full, so a size of 4 grows to 8. Returns
     * the current array.
     */
    private fun ensureCapacity(): Array<T?> {
        var newItems = items
        if (newItems == null) {
            newItems = arrayOfNulls<HeapElement>(4) as Array<T?>
            items = newItems
        } else if (size >= newItems.size) {
            newItems = newItems.copyOf(size * 2)
            items = newItems
        }
        return newItems
    }

    /**
     *
     * @param index the index to sift down from
     */
    private fun siftDown(index: Int) {
        var i = index

        while (true) {

            // Children of i sit at 2i+1 and 2i+2, so index 1 has children 3 and 4.
            var leftIndex = i * 2 + 1
            if (leftIndex >= size) return
            val rightIndex = leftIndex + 1

            // assume left is smallest.
            var smallest = leftIndex

            // if the right index is valid, and the right element is smaller than the current smallest
            // set the smallest element to the right index
            if (rightIndex < size && items!![rightIndex]!! < items!![leftIndex]!!) {
                smallest = rightIndex
            }

            val currentElement = items!![i]!!
            val smallestElement = items!![smallest]!!

            // finally compare smallest (index) child to i, and stop if not greater
            if (currentElement <= smallestElement) return

            swap(i, smallest)
            i = smallest
        }
    }

    /**
     *
     * @param index index to sift up from
     */
    private fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            // Parent of i is (i-1)/2, so indices 3 and 4 both map to 1.
            val parentIndex = (i - 1) / 2
            val parentItem = items!![parentIndex]!!
            val currentItem = items!![i]!!
            if (parentItem <= currentItem) return
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    /**
     * Keeps each element's index equal to its slot, which remove relies on to find it without a
     * search.
     */
    private fun swap(i: Int, j: Int) {
        val a = items!![j]!!
        val b = items!![i]!!
        items!![i] = a
        items!![j] = b

        a.index = i
        b.index = j
    }

    /**
     * Add the given element to this heap.
     * @param element the element to add
     */
    fun add(element: T): Unit = synchronized(this) {
        // An element may belong to only one heap at a time.
        if (Assertions.areEnabled() && element.getHeap() != null) {
            throw AssertionError()
        }
        element.setHeap(this)
        val elements = ensureCapacity()
        val index = size
        // size grows before siftUp so that the new slot counts as part of the heap.
        size = index + 1
        elements[index] = element
        element.index = index
        siftUp(index)
    }

    /**
     * Indicates whether this heap is empty
     * @return whether the size is equal to 0
     */
    fun isEmpty(): Boolean {
        return size == 0
    }

    fun peek(): T? {
        // Slot 0 holds the minimum. It is null before any add and after the last element is
        // removed, because removed slots are cleared.
        return items?.get(0)
    }

    fun poll(): T? {
        return synchronized(this) {
            if (size > 0) {
                removeAt(0)
            } else {
                null
            }
        }
    }

    fun peekSafe(): T? {
        return synchronized(this) {
            peek()
        }
    }

    /**
     * Remove the given element from this heap. If the element is not in a heap nothing happens.
     * @param element The element to remove
     */
    fun remove(element: T): Boolean {
        synchronized(this) {
            if (element.getHeap() == null) {
                // Not in any heap
                return false
            }
            val index = element.index
            if (Assertions.areEnabled() && index < 0) {
                throw AssertionError()
            }
            this.removeAt(index)
            return true
        }
    }

    /**
     * Removes the item at the given index of the binary heap
     * @return The removed item.
     */
    fun removeAt(index: Int): T {
        if (Assertions.areEnabled() && size <= 0) {
            throw AssertionError()
        }
        val element = items!!
        size--

        // if it's the last item we don't care about sorting.
        if (index < size) {
            // move the last element into the freed slot
            swap(index, size)

            // The moved last element may be smaller than the parent of the slot or larger than its
            // children, so it is sifted in one direction only.
            val parentIndex = (index - 1) / 2

            if (index > 0) {

                val currentItem = element[index]!!
                val parentItem = element[parentIndex]!!

                // if currentItem is less than the parent item then sift up.
                if (currentItem < parentItem) {

                    swap(index, parentIndex)
                    siftUp(parentIndex)
                } else {
                    siftDown(index)
                }
            } else {
                siftDown(index)
            }
        }

        // After the swap, the removed element sits in the old last slot, which is now outside the
        // heap. It is detached, given index -1, and its slot is cleared.
        val ret = element[size]!!
        if (Assertions.areEnabled() && ret.getHeap() !== this) {
            throw AssertionError()
        }
        ret.setHeap(null)
        ret.index = -1
        element[size] = null
        return ret
    }

}
