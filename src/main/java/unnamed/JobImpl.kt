package unnamed

open class JobImpl(source: Source?) : NodeWrapper(true), Flow {

    /**
     * Init blocks and property initializers run in source order, so whatever attach sets up is in
     * place before leafOnly is computed.
     */
    init {
        attach(source)
    }

    /**
     * Computed once at construction; later changes to the handle chain are not reflected.
     */
    override val leafOnly: Boolean = anyAncestorIsLeafOnly()

    // Walks up the chain of cancel handlers until one reports leafOnly.
    private fun anyAncestorIsLeafOnly(): Boolean {
        var desc = (handle as? ChildHandleNode)?.child ?: return false
        while (!desc.leafOnly) {
            desc = (desc.handle as? ChildHandleNode)?.child ?: return false
        }
        return true
    }

    /**
     * Always enabled.
     */
    override val enabled: Boolean
        get() = true
}
