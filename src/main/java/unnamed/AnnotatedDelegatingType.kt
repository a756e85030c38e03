/*
 * Wraps a simple type with its own annotations, which survive any replacement of the delegate.
 */
package unnamed

private class AnnotatedDelegatingType(delegate: SimpleTypeBase, override val annotations: Annotations) :
    DelegatingType(delegate) {

    override fun replaceDelegate(delegate: SimpleTypeBase): AnnotatedDelegatingType =
        AnnotatedDelegatingType(delegate, annotations)
}
