/*
 * Accepts a password by its length alone: six characters or more.
 */
package unnamed

class PasswordValidator {

    fun isValidPassword(password: String): Boolean = password.length >= MINIMUM_LENGTH

    companion object {
        private const val MINIMUM_LENGTH = 6
    }
}
