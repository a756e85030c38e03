/*
 * Holds fixed flags that set how a type is treated, such as raw, nullable, flexible or for an
 * annotation, plus optional bound attributes picked by variance. resolveBound picks the bound for
 * a variance and falls back to the receiver. withMarkedNullable makes a copy with markedNullable
 * true and strict false. The companion holds ready-made combinations.
 */
package unnamed

internal class TypeAttributes(
    val raw: Boolean = true,
    val markedNullable: Boolean = true,
    val forAnnotation: Boolean = false,
    private val flexible: Boolean = false,
    private val definitelyNotNull: Boolean = false,
    private val upperBound: TypeAttributes? = null,
    val notNullable: Boolean = true,
    private val inVarianceBound: TypeAttributes? = upperBound,
    private val invariantBound: TypeAttributes? = upperBound,
    val strict: Boolean = false
) {

    /**
     * The lookup is skipped only when preserveAnnotation and forAnnotation are both true.
     * Otherwise IN uses inVarianceBound, INVARIANT uses invariantBound, and any other variance
     * uses upperBound, with a null bound returning this. Example: UPPER_BOUND.resolveBound(OUT,
     * false) gives DEFAULT, and so does IN, because both variance bounds default to upperBound.
     */
    fun resolveBound(effectiveVariance: KVariance, preserveAnnotation: Boolean): TypeAttributes {
        if (!preserveAnnotation || !forAnnotation) {
            val h = when (effectiveVariance) {
                KVariance.IN -> inVarianceBound
                KVariance.INVARIANT -> invariantBound
                else -> upperBound
            }
            if (h != null) return h
        }
        return this
    }

    /**
     * Every other field is copied unchanged, including all three bounds.
     */
    fun withMarkedNullable(): TypeAttributes =
        TypeAttributes(raw, true, forAnnotation, flexible, definitelyNotNull, upperBound, notNullable, inVarianceBound, invariantBound, false)

    companion object {
        @JvmField
        val DEFAULT = TypeAttributes()
        @JvmField
        val DEFAULT_FLEXIBLE = TypeAttributes(strict = true)
        private val MARKED_NULLABLE = TypeAttributes(markedNullable = true)
        @JvmField
        val UPPER_BOUND = TypeAttributes(raw = false, markedNullable = false, upperBound = DEFAULT)
        private val STRICT_UPPER_BOUND = TypeAttributes(raw = false, markedNullable = false, upperBound = DEFAULT_FLEXIBLE, strict = true)
        private val NULLABLE_UPPER_BOUND = TypeAttributes(raw = false, markedNullable = true, upperBound = DEFAULT)
        private val FLEXIBLE_UPPER_BOUND = TypeAttributes(flexible = true, upperBound = DEFAULT)
        private val NULLABLE_FLEXIBLE_UPPER_BOUND = TypeAttributes(flexible = true, upperBound = DEFAULT, notNullable = false)
        private val ANNOTATION_UPPER_BOUND = TypeAttributes(raw = false, markedNullable = false, forAnnotation = true, upperBound = DEFAULT)
    }
}
