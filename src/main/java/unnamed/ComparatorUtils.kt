package unnamed

import java.util.Comparator

object ComparatorUtils {
    /**
     * This comparator function compares null values as less than non-null values.
     *
     * @param object1 first object to compare.
     * @param object2 second object to compare.
     * @param T       type for both parameters.
     * @return a negative value if the first object is smaller than the second one,
     * a positive value if the second object is smaller than the first one,
     * `0` if both objects are equal.
     */
    @JvmStatic
    fun <T : Comparable<*>?> compareNullsFirst(object1: T?, object2: T?): Int {
        // Same reference, including both null, is equal before any null handling.
        if (object1 === object2) {
            return 0
        }

        if (object1 == null) {
            return -1
        }

        if (object2 == null) {
            return 1
        }

        // Delegates to object1's compareTo, so object2 must be a type it accepts.
        return (object1 as Comparable<Any>).compareTo(object2)
    }

    /**
     * Returns the shared natural order comparator.
     */
    @JvmStatic
    fun <T : Comparable<in T>> naturalOrder(): Comparator<T> {
        // One shared NaturalComparator instance serves every T.
        @Suppress("UNCHECKED_CAST")
        return NaturalComparator as Comparator<T>
    }
}
