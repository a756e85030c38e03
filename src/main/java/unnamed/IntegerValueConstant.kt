/*
 * A ConstantValue that only subclasses can create, since its constructor is protected.
 */
package unnamed

abstract class IntegerValueConstant<T> protected constructor(value: T) : ConstantValue<T>(value)
