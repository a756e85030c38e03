package unnamed

/**
 * Every JavaPrimitiveType is also a Device and exposes its ValueType.
 */
interface JavaPrimitiveType : Device {
    val type: ValueType
}
