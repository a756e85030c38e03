/*
 * Bundles a type with its default qualifiers, the type parameter it is an argument for, and a
 * star-projection flag. Instances act as values compared on all four fields.
 */
package unnamed

internal class TypeAndDefaultQualifiers(
    val type: KotlinType,
    val defaultQualifiers: DefaultQualifiers?,
    val typeParameterForArgument: TypeParameter?,
    val isFromStarProjection: Boolean
) {
    fun getTypeForQualifiers(): KotlinType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeAndDefaultQualifiers) return false

        if (type != other.type) return false
        if (defaultQualifiers != other.defaultQualifiers) return false
        if (typeParameterForArgument != other.typeParameterForArgument) return false
        if (isFromStarProjection != other.isFromStarProjection) return false

        return true
    }

    /**
     * Folds the four fields with multiplier 31, consistent with equals. The flag adds 1 or 0, and
     * a null field hashes to 0 through Kotlin's null-safe hashCode.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * type.hashCode() + defaultQualifiers.hashCode()) +
                typeParameterForArgument.hashCode()) + (if (isFromStarProjection) 1 else 0)

    override fun toString(): String = "TypeAndDefaultQualifiers(type=$type, defaultQualifiers=$defaultQualifiers, typeParameterForArgument=$typeParameterForArgument, isFromStarProjection=$isFromStarProjection)"
}
