/*
 * Sealed base for unwrapped types. unwrap returns the type itself, and subclasses supply variants
 * with replaced nullability, attributes or annotations.
 */
package unnamed

sealed class UnwrappedType : KotlinType() {
    final override fun unwrap(): UnwrappedType = this
    abstract fun makeNullableAsSpecified(newNullability: Boolean): UnwrappedType
    abstract fun replaceAttributes(newAttributes: TypeAttributes2): UnwrappedType
    abstract fun replaceAnnotations(newAnnotations: Annotations): UnwrappedType
}
