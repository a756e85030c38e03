package unnamed

/**
 * Adapts a plain lambda to ErrorCallback; a null cause is passed through as is.
 */
internal class InvokeOnCancel(
    // This is a lambda that handles the error
    private val handler: (Throwable?) -> Unit
) : ErrorCallback() {

    override fun invoke(cause: Throwable?) {
        handler(cause) // Call the error handler function
    }
}
