/*
 * Wraps a simple type so that nullability and annotation changes are routed through the delegate,
 * returning this same instance when nothing would change.
 */
package unnamed

internal abstract class DelegatingType(
    delegate: SimpleTypeBase
) : DelegatingTypeBase() {
    override val delegate: SimpleTypeBase = delegate
    /**
     * Rebuilding from the delegate would drop this wrapper's annotations, so they are reapplied
     * afterwards; a non-null type asked for nullable gives the delegate's nullable form with the
     * same annotations.
     */
    override fun withNullability(newNullability: Boolean): SimpleTypeBase = if (newNullability == this.isMarkedNullable) this else this.delegate.withNullability(newNullability).withAnnotations(this.annotations)
    override fun withAnnotations(newAnnotations: Annotations): SimpleTypeBase = replaceAnnotations(newAnnotations)
    // Identity comparison: only wrap when a different annotations instance is supplied
    override fun replaceAnnotations(newAnnotations: Annotations): DelegatingType = if (newAnnotations !== this.annotations) AnnotatedDelegatingType(this, newAnnotations) else this
}
