/*
 * Reflection-backed value parameter that reports its type, annotations, optional name and vararg
 * flag, all fixed at construction.
 */
package unnamed

class ReflectJavaValueParameter(
        override val device: ReflectType,
        private val reflectAnnotations: Array<Annotation>,
        private val reflectName: String?,
        private val isVararg: Boolean
) : ReflectJavaElement(), JavaValueParameter {

    override fun isSynthetic() = false

    override fun findAnnotation(fqName: FqName) = reflectAnnotations.findAnnotation(fqName)

    override fun getAnnotations() = reflectAnnotations.getAnnotations()

    /**
     * Null when no name was supplied; otherwise wrapped as an identifier.
     */
    override val name: Name? get() = reflectName?.let { Name.identifier(it) }

    /**
     * Returns the vararg flag; toString uses the same flag to add the "vararg " prefix.
     */
    override fun isEnabled(): Boolean = isVararg

    override fun toString() = "${javaClass.name}: ${if (isVararg) "vararg " else ""}$name: $device"
}
