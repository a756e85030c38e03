/*
 * isEquivalent holds when inProjection is a default-checker subtype of outProjection.
 */
package unnamed

class TypeParameterProjection(val typeParameter: TypeParameter, val inProjection: KotlinType, val outProjection: KotlinType) {
    fun isEquivalent() = TypeChecker.DEFAULT.isSubtypeOf(inProjection, outProjection)
}
