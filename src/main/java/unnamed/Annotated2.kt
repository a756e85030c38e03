package unnamed

/**
 * Represents something that has [Annotations].
 */
interface Annotated2 {
    /**
     * Implementers expose their annotations through this single property.
     */
    val annotations: Annotations
}
