/*
 * Declares one check of whether two simple type markers are equal.
 */
package unnamed

interface TypeEqualityChecker {
    fun areEqual(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean
}
