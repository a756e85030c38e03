/*
 * Declares a single hook that maps one ModuleDescriptor to another.
 */
package unnamed

interface ResultTransformer {
    fun transform(result: ModuleDescriptor): ModuleDescriptor
}
