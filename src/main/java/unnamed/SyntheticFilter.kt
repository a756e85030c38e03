/*
 * Declares three constants: ALL, ONLY_NON_SYNTHESIZED and NONE. No behavior is attached to them.
 */
package unnamed

enum class SyntheticFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
