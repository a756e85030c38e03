/*
 * Wraps the receiver context and the owner in LazyAnnotations.
 */
package unnamed

fun DescriptorContext.createLazyAnnotations(
    annotationsOwner: AnnotationsOwner
): Annotations = LazyAnnotations(this, annotationsOwner)
