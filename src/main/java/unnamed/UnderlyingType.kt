/*
 * Follows inline class types down to the type they are built on, one layer per recursive call,
 * with a set of visited type constructors to stop on cycles. Each layer resolves through the
 * classifier's represented type or the substituted underlying type; a type that is neither is the
 * base. Outer nullability is carried onto the result on the way back, and any failed step yields
 * null.
 */
package unnamed

// Resolves an inline class type to the type that represents it, carrying nullability over
// where the resolved type does not already allow null.
internal fun findUnderlyingType(
    context: TypeSystemContext,
    inlineClassType: KotlinTypeMarker
): KotlinTypeMarker? = findUnderlyingTypeRecursive(context, inlineClassType, hashSetOf())


private fun findUnderlyingTypeRecursive(
    context: TypeSystemContext,
    type: KotlinTypeMarker,
    visited: HashSet<TypeConstructorMarker>
): KotlinTypeMarker? = with(context) {
    val inlineClassClassifier = type.typeConstructor()
    // a constructor seen before means a cycle
    if (!visited.add(inlineClassClassifier)) return null

    val classifierClass = inlineClassClassifier.getClassifier()
    if (classifierClass != null) {
        val nestedType = findUnderlyingTypeRecursive(
            this,
            classifierClass.getRepresentedType(),
            visited
        ) ?: return null

        // Only a type explicitly marked nullable passes nullability on, and only when the nested
        // result lacks it.
        if (!nestedType.isNullable() && type.isMarkedNullable())
            return nestedType.makeNullable()

        return nestedType
    } else {
        if (!inlineClassClassifier.isInlineClassConstructor()) {
            return type
        }

        val substitutedUnderlyingType = type.getSubstitutedUnderlyingType()
            ?: return null

        val nestedType = findUnderlyingTypeRecursive(
            this,
            substitutedUnderlyingType,
            visited
        ) ?: return null

        if (!type.isNullable()) {
            return nestedType
        }

        // When the inner result already admits null, the outer nullable type itself is returned
        // instead of the inner one.
        if (nestedType.isNullable()) return type

        if (nestedType is SimpleTypeMarker &&
            nestedType.isNullableSimple()
        ) return type

        return nestedType.makeNullable()
    }
}
