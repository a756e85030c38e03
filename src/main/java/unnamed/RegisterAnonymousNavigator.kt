/*
 * The only way out of anonymous registration: on to adding a city.
 */
package unnamed

interface RegisterAnonymousNavigator {
    fun navigateToAddCity()
}
