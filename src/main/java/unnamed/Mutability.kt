/*
 * Two values marking something as either read-only or mutable.
 */
package unnamed

public enum class Mutability {
    READ_ONLY,
    MUTABLE;
}
