/*
 * Presents annotations through AnnotatedBase as PropertyAnnotations, holding a related declaration
 * descriptor.
 */
package unnamed

class AnnotatedProperty(
    annotations: Annotations,
    private val correspondingProperty: DeclarationDescriptor
) : AnnotatedBase(annotations), PropertyAnnotations {}
