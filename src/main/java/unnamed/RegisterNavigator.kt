/*
 * Where the register screen can go: the main screen or the privacy policy.
 */
package unnamed

interface RegisterNavigator {
    fun navigateToMain()
    fun openPrivacyPolicy()
}
