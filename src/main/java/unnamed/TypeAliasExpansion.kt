/*
 * Records one level of type alias expansion, with the alias, its arguments and a map from each
 * alias parameter to its argument, chained to the enclosing level through parent.
 */
package unnamed

class TypeAliasExpansion private constructor(private val parent: TypeAliasExpansion?, val descriptor: TypedDeclaration, val arguments: List<TypeProjection>, private val substitutions: Map<TypeParameter, TypeProjection>) {

    fun findSubstitution(constructor: TypeConstructor): TypeProjection? {
        // A constructor whose settings is not a TypeParameter gives a null key and so finds
        // nothing.
        return substitutions[constructor.settings as? TypeParameter]
    }

    fun containsDescriptor(descriptor: TypedDeclaration): Boolean {
        // Recursion up the parent chain means any enclosing level counts; reaching a null parent
        // gives false.
        return (this.descriptor == descriptor) || (parent?.containsDescriptor(descriptor) ?: false)
    }

    companion object {

        fun create(parent: TypeAliasExpansion?, typeAliasDescriptor: TypedDeclaration, arguments: List<TypeProjection>): TypeAliasExpansion {
            val typeParameters = typeAliasDescriptor.typeConstructor.getParameters()
            // Pair each type parameter of the alias with the argument at the same position
            return TypeAliasExpansion(parent, typeAliasDescriptor, arguments, typeParameters.map { it.original }.zip(arguments).toMap())
        }
    }
}
