/*
 * Substitutes type arguments for type parameters by position. The parameter and argument arrays
 * must be the same length, which assert checks only when assertions are enabled.
 */
package unnamed

class TypeArgumentSubstitution(
    val parameters: Array<TypeParameter>,
    val arguments: Array<TypeProjection>,
    private val approximateCapturedTypes: Boolean = false
) : TypeSubstitution() {
    init {
        assert(parameters.size == arguments.size)
    }

    constructor(parameters: List<TypeParameter>, argumentsList: List<TypeProjection>) : this(parameters.toTypedArray(), argumentsList.toTypedArray())

    override fun approximateCapturedTypes() = approximateCapturedTypes

    override operator fun get(key: KotlinType): TypeProjection? {
        val parameterDescriptor = key.constructor.declarationDescriptor as? TypeParameter ?: return null
        val index = parameterDescriptor.index

        // Another declaration's parameter can share an index, so the names must match as well; a
        // mismatch yields null.
        if (index >= parameters.size || parameters[index].name != parameterDescriptor.name) return null

        return arguments[index]
    }

    override fun isEmpty() = arguments.isEmpty()
}
