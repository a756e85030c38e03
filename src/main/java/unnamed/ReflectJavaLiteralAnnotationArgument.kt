/*
 * An annotation argument holding a literal value, with a name that may be null.
 */
package unnamed

class ReflectJavaLiteralAnnotationArgument(name: Name?, override val value: Any) : AnnotationArgument(name), LiteralValueArgument
