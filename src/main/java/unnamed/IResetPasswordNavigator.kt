/*
 * Declares the single navigation call an implementer must provide: going to login.
 */
package unnamed

interface IResetPasswordNavigator {
    fun navigateToLogin()
}
