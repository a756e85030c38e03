/*
 * Turns constant text into a default value for a Kotlin type. Enum types resolve the text as an
 * entry name. Other types are made non-null and matched against built-in primitives and String,
 * and integral types read their digits and radix from the number literal parser. Unmatched types
 * and IllegalArgumentException failures give null.
 */
package unnamed

fun KotlinType.parseConstant(
    value: String,
): DefaultValue? {
    val classifierDescriptor = typeConstructor.declarationDescriptor
    if (classifierDescriptor is ClassDescriptor &&
        classifierDescriptor.kind == ClassKind.ENUM_CLASS
    ) {
        val memberScope = classifierDescriptor.memberScope
        // For an enum type the function always returns here, so an unknown entry name gives null
        // instead of falling through to a primitive parse.
        return memberScope
            .getClassifier(Name.identifier(value), LookupLocation.FROM_BACKEND)
            ?.takeIf { it is ClassDescriptor && it.kind == ClassKind.ENUM_ENTRY }
            ?.let { EnumDefaultValue(it as ClassDescriptor) }
    }

    val type = TypeUtils.makeNotNullable(this)

    // This runs for every non-enum type, even though only the integral branches use rawNum and
    // radix.
    val numValue = NumberLiteralParser.parseNumber(value)
    val rawNum = numValue.number
    val radix = numValue.radix
    return try {
        when {
            BuiltIns.isBoolean(type) -> {
                // Any text other than true, in any letter case, gives false rather than null.
                value.toBoolean()
            }
            BuiltIns.isChar(type) -> {
                StringUtils.singleOrNull(value)
            }
            BuiltIns.isByte(type) -> {
                StringUtils.toByteOrNull(rawNum, radix)
            }
            BuiltIns.isShort(type) -> {
                StringUtils.toShortOrNull(rawNum, radix)
            }
            BuiltIns.isInt(type) -> {
                StringUtils.toIntOrNull(rawNum, radix)
            }
            BuiltIns.isLong(type) -> {
                StringUtils.toLongOrNull(rawNum, radix)
            }
            BuiltIns.isDouble(type) -> {
                StringUtils.toDoubleOrNull(value)
            }
            BuiltIns.isFloat(type) -> {
                StringUtils.toFloatOrNull(value)
            }
            BuiltIns.isString(type) -> {
                value
            }
            else -> null
        }
    } catch (e: IllegalArgumentException) {
        null
    }?.let { ConstantDefaultValue(it) }
}

internal fun Visibility.toDescriptorVisibility(): DescriptorVisibility = DescriptorVisibilityUtils.toDescriptorVisibility(this)
