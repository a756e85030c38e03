package unnamed

object ErrorCodes {
    /** A failure with no code of its own from the server. */
    fun defaultCode(): Int = -1
}
