/*
 * Reads and attaches an origin type: wrapWithOrigin wraps simple or flexible types, and withOrigin
 * carries over only an existing origin.
 */
package unnamed

fun KotlinType.unwrapOrigin(): KotlinType? {
    return (this as? TypeWithOrigin)?.origin
}

fun UnwrappedType.withOrigin(origin: KotlinType): UnwrappedType {
    // An origin that carries no origin of its own leaves the type unwrapped.
    return wrapWithOrigin(origin.unwrapOrigin())
}

fun KotlinType.getOriginalOrSelf(): KotlinType {
    return unwrapOrigin() ?: this
}

fun UnwrappedType.wrapWithOrigin(origin: KotlinType?): UnwrappedType {
    // Without an origin the type is returned unchanged
    if (origin == null) {
        return this
    }
    return when (this) {
        is SimpleTypeBase -> SimpleTypeWithOrigin(this, origin)
        is FlexibleType -> FlexibleTypeWithOrigin(this, origin)
        else -> throw NoWhenBranchMatchedException()
    }
}
