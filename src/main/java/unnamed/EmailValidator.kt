/*
 * Checks that a string is non-empty and fully matches Android's email address pattern.
 */
package unnamed

import android.util.Patterns

class EmailValidator {

    fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
