/*
 * The two places the login presenter sends the user: the main screen or forgotten-password help.
 */
package unnamed

interface LoginNavigator {
    fun openMainScreen()
    fun openForgotPassword()
}
