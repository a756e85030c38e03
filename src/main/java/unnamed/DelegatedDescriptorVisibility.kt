/*
 * A DescriptorVisibility that forwards its name to a wrapped Visibility and builds its visibility
 * from that delegate; subclasses pass the delegate in.
 */
package unnamed

abstract class DelegatedDescriptorVisibility(private val delegate: Visibility) : DescriptorVisibility() {
    override fun getDelegate(): Visibility {
        return delegate
    }

    override fun getName(): String {
        return getDelegate().getName()
    }

    /**
     * Converts the normalized delegate, not the delegate itself.
     */
    override fun getVisibility(): DescriptorVisibility {
        return DescriptorVisibilityConverter.toDescriptorVisibility(getDelegate().normalize())
    }
}
