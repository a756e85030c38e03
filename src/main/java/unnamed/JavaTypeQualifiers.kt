package unnamed

class JavaTypeQualifiers(
    val nullability: NullabilityQualifier?,
    val mutability: Mutability?,
    val definitelyNotNull: Boolean,
    val isNullabilityQualifierForWarning: Boolean = false
) {
    companion object Factory {
        /**
         * Shared instance with no nullability, no mutability and both flags false.
         */
        val EMPTY_INSTANCE = JavaTypeQualifiers(null, null, false)
    }
}
