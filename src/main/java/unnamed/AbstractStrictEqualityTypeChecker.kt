package unnamed

/**
 * Structural type equality through a TypeComparisonContext, with no subtyping involved.
 */
object AbstractStrictEqualityTypeChecker {

    fun isEqual(context: TypeComparisonContext, a: TypeMarker, b: TypeMarker): Boolean {
        return AbstractStrictEqualityTypeChecker.areTypesEqual(context, a, b)
    }

    private fun areSimpleTypesEqual(context: TypeComparisonContext, a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
        var target = a
        var target2 = b
        // Cheap checks first: argument count, nullable mark, definitely-not-null form and
        // constructor must all match.
        if (context.argumentsCount(target) != context.argumentsCount(target2) || context.isMarkedNullable(target) != context.isMarkedNullable(target2) || context.definitelyNotNullOf(target) == null != (context.definitelyNotNullOf(target2) == null) || !context.areEqualConstructors(context.constructorOf(target), context.constructorOf(target2))) {
            return false
        }
        // Pairwise comparison runs only when the context does not already report identical
        // arguments.
        if (!context.identicalArguments(target, target2)) {
            val argumentsCount = context.argumentsCount(target)
            // No arguments and equal constructors means the types are equal.
            if (!(argumentsCount > 0)) {
                return true
            }
            var i = 0
            while (true) {
                val indexNext = i + 1
                val argA = context.argumentAt(a, i)
                val argB = context.argumentAt(b, i)
                // A star projection matches only another star projection; variance and type are
                // then not compared.
                if (context.isStarProjection(argA) != context.isStarProjection(argB)) {
                    return false
                }
                // Non-star arguments need equal variance and recursively equal types.
                if (!context.isStarProjection(argA) && (context.varianceOf(argA) != context.varianceOf(argB) || !AbstractStrictEqualityTypeChecker.areTypesEqual(context, context.argumentType(argA), context.argumentType(argB)))) {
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
        val simpleLookup = context.asSimpleType(a)
        val simpleStubResolutionPath = context.asSimpleType(b)
        // If either is not simple, both must be flexible; a simple type never equals a flexible
        // one.
        if (simpleLookup == null || simpleStubResolutionPath == null) {
            val flexibleLookup = context.asFlexibleType(a)
            val flexibleStubResolutionPath = context.asFlexibleType(b)
            if (flexibleLookup == null || flexibleStubResolutionPath == null) {
                return false
            }
            // Flexible types are equal only when both lower and both upper bounds are.
            return areSimpleTypesEqual(context, context.lowerBound(flexibleLookup), context.lowerBound(flexibleStubResolutionPath))
                    && areSimpleTypesEqual(context, context.upperBound(flexibleLookup), context.upperBound(flexibleStubResolutionPath))
        }
        return areSimpleTypesEqual(context, simpleLookup, simpleStubResolutionPath)
    }
}
