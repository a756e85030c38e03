package unnamed

/**
 * Protected constructor, so only subclasses can create instances.
 */
abstract class ObjectValue3<T> protected constructor(value: T) : ConstantValue<T>(value)
