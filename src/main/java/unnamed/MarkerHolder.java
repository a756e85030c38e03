/*
 * Declares an empty, final, package-private class with no members or behavior.
 */
package unnamed;

final class MarkerHolder {
}
