package unnamed

/**
 * A camera frame that could not be processed.
 */
class ProcessingException(message: String) : Exception(message)
