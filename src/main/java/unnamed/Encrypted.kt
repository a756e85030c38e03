package unnamed

/**
 * Marks a SecureApi method that uses the crypto-session wrappers: the body goes out under the
 * server's public key and the answer comes back under the client's session key.
 */
@kotlin.annotation.Target(AnnotationTarget.FUNCTION)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class Encrypted
