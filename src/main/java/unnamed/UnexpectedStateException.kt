/*
 * An IllegalStateException subtype that takes only a message.
 */
package unnamed

class UnexpectedStateException(message: String) : IllegalStateException(message) {
}
