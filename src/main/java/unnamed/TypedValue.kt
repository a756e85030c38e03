package unnamed

/**
 * Every TypedValue is also a Device and exposes its ValueType.
 */
interface TypedValue : Device {
    val type: ValueType
}
