/*
 * Three variance values, whose ordinals run 0 for INVARIANT to 2 for OUT.
 */
package unnamed

enum class KVariance {
    INVARIANT, IN, OUT
}
