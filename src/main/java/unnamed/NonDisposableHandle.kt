package unnamed

/**
 * Trivial handle that does nothing on dispose.
 */
internal object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() {}
    /**
     * Always false, whatever the cause; dispose likewise has no effect.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
