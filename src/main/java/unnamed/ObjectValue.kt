package unnamed

/**
 * Holds an arbitrary value as an annotation argument; the name may be null.
 */
class ObjectValue(name: Name?, override val value: Any) : AnnotationArgument(name), LiteralValueArgument
