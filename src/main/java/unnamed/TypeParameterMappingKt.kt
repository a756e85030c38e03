/*
 * Builds a type substitution that maps each type parameter of one class to the type parameter at
 * the same position in another class.
 */
package unnamed

fun createParameterSubstitution(
    from: ClassDescriptor,
    to: ClassDescriptor
): TypeSubstitution =
    // Both type parameter lists are read; their sizes are not compared
    from.declaredTypeParameters.size
        .let { to.declaredTypeParameters.size }
        .let {
            // zip stops at the shorter list, and toMap keeps the last pair for a repeated
            // constructor.
            from.declaredTypeParameters
                .map { it.typeConstructor }
                .zip(
                    to.declaredTypeParameters
                        .map { it.defaultType.asTypeProjection() }
                )
                .toMap()
                .let(TypeSubstitution.Companion::create)
        }
