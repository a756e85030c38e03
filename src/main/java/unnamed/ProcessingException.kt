package unnamed

/**
 * A camera frame that could not be analysed.
 */
class ProcessingException(message: String?) : Exception(message)
