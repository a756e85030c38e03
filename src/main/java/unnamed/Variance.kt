package unnamed

/**
 * Variance kinds: either INVARIANT, or restricted to IN or OUT.
 */
enum class Variance {
    INVARIANT, IN, OUT
}
