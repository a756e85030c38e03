package unnamed

/**
 * Provides a [ClassDescriptor].
 */
interface ScopedProvider : DescriptorBase {
    /**
     * The return type is non-null, so every implementation must supply a descriptor.
     */
    fun getDescriptor(): ClassDescriptor
}
