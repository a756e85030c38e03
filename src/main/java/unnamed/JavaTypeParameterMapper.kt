/*
 * Maps Java type parameters to TypeParameter; the nested NoOpTypeParameterMapper maps every
 * parameter to null.
 */
package unnamed

interface JavaTypeParameterMapper {
    fun mapTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameter?

    object NoOpTypeParameterMapper : JavaTypeParameterMapper {
        override fun mapTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameter? = null
    }
}
