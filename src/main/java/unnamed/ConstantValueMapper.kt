/*
 * Converts plain Kotlin values and primitive arrays into constant-value wrappers. The extension
 * toConstantValue chooses a wrapper by runtime type. Primitive arrays go through buildArrayValue,
 * which converts each element back through toConstantValue and takes the array type from a
 * module's built-ins when the type is requested.
 */
package unnamed

object ConstantValueMapper {
    fun createArrayValue(value: List<ConstantValue<*>>, type: KotlinType): ArrayValue =
        ArrayValue(value) { type }

    /**
     * Elements that convert to null are dropped by mapNotNull, so the resulting array can be
     * shorter than the input.
     */
    private fun buildArrayValue(list: List<*>, componentType: PrimitiveType): ArrayValue =
        ArrayValue(list.toList().mapNotNull { it.toConstantValue() }) { module ->
            module.builtIns.getPrimitiveArrayKotlinType(componentType)
        }

    fun Any?.toConstantValue(): ConstantValue<*>? {
        return when (this) {
            is Byte -> ByteValue(this)
            is Short -> ShortValue(this)
            is Int -> IntValue(this)
            is Long -> LongValue(this)
            is Char -> CharValue(this)
            is Float -> FloatValue(this)
            is Double -> DoubleValue(this)
            is Boolean -> BooleanValue(this)
            is String -> StringValue(this)

            is ByteArray -> buildArrayValue(this.toList(), PrimitiveType.BYTE)
            is ShortArray -> buildArrayValue(this.toList(), PrimitiveType.SHORT)
            is IntArray -> buildArrayValue(this.toList(), PrimitiveType.INT)
            is LongArray -> buildArrayValue(this.toList(), PrimitiveType.LONG)
            is CharArray -> buildArrayValue(this.toList(), PrimitiveType.CHAR)
            is FloatArray -> buildArrayValue(this.toList(), PrimitiveType.FLOAT)
            is DoubleArray -> buildArrayValue(this.toList(), PrimitiveType.DOUBLE)
            is BooleanArray -> buildArrayValue(this.toList(), PrimitiveType.BOOLEAN)
            // A null receiver yields NullValue, while an unsupported type falls to the else branch
            // and returns null.
            null -> NullValue()

            else -> null
        }
    }
}
