/*
 * Models a non-null wrapper around a simple type, printed as the delegate followed by "!!".
 * Instances come from create. It returns an existing wrapper unchanged and rejects types that are
 * neither type parameters nor SpecialType or that fail the nullability checks. Otherwise it
 * converts the type to a simple type and wraps it. Making the type nullable unwraps to the
 * delegate, while requesting non-null keeps the wrapper. Annotation and delegate replacements
 * build new wrappers carrying the same markedNullable flag.
 */
package unnamed

/**
 * A type in the form "E!!".
 */
class NotNullableType private constructor(private val delegate: SimpleTypeBase, private val markedNullable: Boolean) :
    DelegatingTypeBase(), TypeParameterLike, NotNullMarker {

    override fun getDelegate(): SimpleTypeBase = delegate

    override fun isTypeParameterType(): Boolean {
        return getDelegate().typeConstructor().descriptor() is TypeParameter
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): UnwrappedType {
        return withNullability(newNullability)
    }

    override fun withNullability(newNullability: Boolean): SimpleTypeBase {
        // Making it nullable drops the wrapper and asks the delegate for nullability; requesting
        // non-null returns this wrapper unchanged.
        return if (newNullability) getDelegate().withNullability(newNullability) else this
    }

    override fun replaceAnnotations(newAnnotations: Annotations): SimpleTypeBase {
        return withAnnotations(newAnnotations)
    }

    override fun isFlexible(): Boolean = false

    override fun replaceAttributes(replacement: KotlinType): KotlinType {
        // Delegates to NotNullTypes.makeNotNull with the unwrapped replacement and this wrapper's
        // markedNullable flag.
        return NotNullTypes.makeNotNull(replacement.unwrap(), markedNullable)
    }

    fun getOriginalDelegate(): SimpleTypeBase {
        return delegate
    }

    override fun withAnnotations(newAnnotations: Annotations): NotNullableType {
        return NotNullableType(getDelegate().replaceAnnotations(newAnnotations), markedNullable)
    }

    override fun replaceDelegate(delegate: SimpleTypeBase): NotNullableType {
        return NotNullableType(delegate, markedNullable)
    }

    override fun toString(): String {
        return "$delegate!!"
    }

    companion object {

        private fun isAllowedType(type: UnwrappedType): Boolean {
            return type.typeConstructor().descriptor() is TypeParameter || type is SpecialType
        }

        private fun isNullabilityAllowed(type: UnwrappedType, newNullability: Boolean): Boolean {
            if (!isAllowedType(type)) return false

            // For a nullable request on a type parameter, the type must itself be nullable; in
            // every other case it must not already be provably not-null.
            return if (newNullability && type.typeConstructor().descriptor() is TypeParameter) {
                TypeNullability.isNullable(type)
            } else {
                !NotNullChecker.isNotNull(type)
            }
        }

        /**
         * Returns [type] itself if it already is a [NotNullableType], a new [NotNullableType] if the type
         * is allowed with the given nullability, and null otherwise.
         */
        fun create(type: UnwrappedType, newNullability: Boolean): NotNullableType? {
            if (type is NotNullableType) {
                return type
            }

            if (!isNullabilityAllowed(type, newNullability)) return null

            if (type is FlexibleBoundsType) {
                val lowerTypeConstructor = type.lowerBound().typeConstructor()
                val upperTypeConstructor = type.upperBound().typeConstructor()
                // Both bounds are expected to share one type constructor; the result is not used.
                lowerTypeConstructor == upperTypeConstructor
            }

            return NotNullableType(SimpleTypeConversions.toSimpleType(type), newNullability)
        }
    }
}
