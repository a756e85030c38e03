/*
 * Wraps a Java primitive Class as a reflected primitive type that is never deprecated and has no
 * supertypes; void maps to a null type.
 */
package unnamed

class ReflectJavaPrimitiveType(
        override val reflectType: java.lang.Class<*>
) : ReflectJavaElement(), JavaPrimitiveType {
   override val isDeprecated: kotlin.Boolean = false
   override val supertypes: kotlin.collections.Collection<ReflectJavaClassifierType> = emptyList()
   override val type: ReflectJavaType?
      get() = if (reflectType == Void.TYPE)
         null
      else
         ClassIds.forName(reflectType.name).toType()
}
