/*
 * Reports each problem by throwing IllegalStateException, naming the class and its unresolved
 * supertypes or the member descriptor, so any report halts the caller.
 */
package unnamed

object ThrowingErrorReporter : ErrorReporter {

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClasses")
    }

    override fun reportCannotInferVisibility(descriptor: MemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }
}
