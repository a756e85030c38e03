package unnamed

object NetworkErrorCodes {
    /** A server answer that could not be read. */
    fun unknownErrorCode(): Int = -2
}
