/*
 * Type wrapper that forwards arguments, constructor, nullability, annotations and member scope to
 * a delegate supplied by subclasses; unwrapping skips any chain of such wrappers.
 */
package unnamed

internal abstract class LazyType : KotlinType() {
    protected abstract val delegate: KotlinType

    /**
     * When false, toString prints a placeholder instead of reading the delegate.
     */
    open val isComputed: Boolean get() = true

    override val arguments: List<TypeProjection> get() = delegate.arguments

    override val constructor: TypeConstructor get() = delegate.constructor

    override val isMarkedNullable: Boolean get() = delegate.isMarkedNullable

    // Follows nested lazy wrappers down to the underlying type.
    final override fun unwrap(): UnwrappedType {
        var type: KotlinType = delegate
        while (type is LazyType) {
            type = type.delegate
        }

        // Throws ClassCastException if the innermost delegate is not an UnwrappedType.
        return type as UnwrappedType
    }

    override val annotations: Annotations get() = delegate.annotations

    override val memberScope: MemberScope get() = delegate.memberScope

    override fun toString(): String = if (isComputed) delegate.toString() else "<Not computed yet>"
}
