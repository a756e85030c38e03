/*
 * Three levels, each with a string code; isIgnore and isWarn compare identity.
 */
package unnamed

enum class ValidationLevel(val code: String) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    val isIgnore: Boolean
        get() = this == IGNORE

    val isWarn: Boolean
        get() = this == WARN

    companion object Factory
}
