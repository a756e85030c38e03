/*
 * Builds a generated-functions scope that contributes one member, a function named clone that
 * belongs to the containing class.
 */
package unnamed

class CloneableClassScope constructor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : GeneratedFunctionsScope(
    storageManager, containingClass
) {

    companion object {
        val cloneName: Name get() = CLONE_NAME

        private val CLONE_NAME = Name.identifier("clone")
    }

    override fun createConstructors(): List<FunctionDescriptor> {
        val clone = FunctionDescriptorImpl.create(
            containingClass,
            Annotations.empty,
            cloneName,
            DeclarationDescriptor2.Kind.DECLARATION,
            SourceElement.NONE
        )
        // Completes the descriptor made above with no extension receiver, the class receiver, two
        // empty lists, the built-in Any return type, open modality and Comparators.PROTECTED.
        clone.initialize(
            null,
            containingClass.receiverParameter,
            emptyList(),
            emptyList(),
            DescriptorUtils.getBuiltIns(containingClass).anyType,
            Modality.OPEN,
            Comparators.PROTECTED
        )

        return listOf(clone)
    }

}
