/*
 * Callback invoked once per class descriptor. Empty is a visitor that ignores every class.
 */
package unnamed

interface ClassVisitor {
    object Empty : ClassVisitor {
        override fun visitClass(classDescriptor: ClassDescriptor) {
        }
    }

    fun visitClass(classDescriptor: ClassDescriptor)
}
