package unnamed

object MaxVisibilityFinder {

    @JvmStatic
    fun findMemberWithMaxVisibility(descriptors: Collection<DeclarationDescriptor2>): DeclarationDescriptor2 {
        // The assert only runs when JVM assertions are enabled. Otherwise an empty collection
        // folds to null and fails at the !! with a NullPointerException.
        assert(descriptors.isNotEmpty())

        // A later descriptor replaces the current pick only when the comparison is known and negative
        return descriptors
                .fold(null as DeclarationDescriptor2?) { previousDescriptor, currentDescriptor ->
                    if (previousDescriptor == null || (Comparators.compare(previousDescriptor.visibility, currentDescriptor.visibility) ?: 0) < 0) {
                        currentDescriptor
                    } else {
                        previousDescriptor
                    }
                }!!
    }
}
