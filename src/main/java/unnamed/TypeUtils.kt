/*
 * Type helpers. isClassType unwraps first and is true for a SimpleType, or for a DelegatingType
 * whose delegate is simple. withDefaults only forwards to normalizeType.
 */
package unnamed

val KotlinType.isClassType: Boolean get() = when (val unwrapped = unwrap()) {
    is SimpleType -> true
    is DelegatingType -> unwrapped.delegate is SimpleType
    else -> false
}

fun KotlinType.isNothing(): Boolean = TypeChecks.isNothingType(this)

internal object TypeUtils {
    fun withDefaults(type: UnwrappedType): UnwrappedType = applyDefaults(type)

    private fun applyDefaults(type: UnwrappedType): UnwrappedType =
        normalizeType(type)
}
