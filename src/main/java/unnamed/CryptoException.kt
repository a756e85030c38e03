package unnamed

/**
 * A crypto session or message could not be made or read. Unchecked, so Retrofit passes it on from
 * a converter unwrapped.
 */
class CryptoException(val code: Int, message: String, val showMessage: Boolean) : RuntimeException(message)
