/*
 * Decides strict structural equality of two types through TypeComparisonContext queries. isEqual
 * hands off to areTypesEqual, which accepts the same reference at once and compares two simple
 * types directly. Otherwise it requires both types to be flexible and compares their lower and
 * upper bounds in turn. areSimpleTypesEqual checks argument count, nullability mark,
 * definitely-not-null form and constructor, then walks the arguments pairwise, recursing into
 * areTypesEqual for each non-star pair.
 */
package unnamed

object AbstractStrictEqualityTypeChecker {

    fun isEqual(context: TypeComparisonContext, a: TypeMarker, b: TypeMarker): Boolean {
        return areTypesEqual(context, a, b)
    }

    private fun areSimpleTypesEqual(context: TypeComparisonContext, a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
        // Cheap shape checks come first, and a mismatch in any of them rules out equality before
        // any argument is examined.
        if (context.argumentsCount(a) != context.argumentsCount(b) || context.isMarkedNullable(a) != context.isMarkedNullable(b) || context.definitelyNotNullOf(a) == null != (context.definitelyNotNullOf(b) == null) || !context.areEqualConstructors(context.constructorOf(a), context.constructorOf(b))) {
            return false
        }
        if (!context.identicalArguments(a, b)) {
            val argumentsCount = context.argumentsCount(a)
            if (!(argumentsCount > 0)) {
                return true
            }
            var i = 0
            while (true) {
                val indexNext = i + 1
                val argA = context.argumentAt(a, i)
                val argB = context.argumentAt(b, i)
                if (context.isStarProjection(argA) != context.isStarProjection(argB)) {
                    return false
                }
                // Star projections carry no variance or type, so only non-star pairs compare
                // variance and recurse on their argument types.
                if (!context.isStarProjection(argA) && (context.varianceOf(argA) != context.varianceOf(argB) || !areTypesEqual(context, context.argumentType(argA), context.argumentType(argB)))) {
                    return false
                }
                if (indexNext >= argumentsCount) {
                    return true
                }
                i = indexNext
            }
        }
        return true
    }

    private fun areTypesEqual(context: TypeComparisonContext, a: TypeMarker, b: TypeMarker): Boolean {
        if (a === b) {
            return true
        }
        val simpleA = context.asSimpleType(a)
        val simpleB = context.asSimpleType(b)
        if (simpleA == null || simpleB == null) {
            val flexibleA = context.asFlexibleType(a)
            val flexibleB = context.asFlexibleType(b)
            if (flexibleA == null || flexibleB == null) {
                return false
            }
            return areSimpleTypesEqual(context, context.lowerBound(flexibleA), context.lowerBound(flexibleB))
                    && areSimpleTypesEqual(context, context.upperBound(flexibleA), context.upperBound(flexibleB))
        }
        return areSimpleTypesEqual(context, simpleA, simpleB)
    }
}
