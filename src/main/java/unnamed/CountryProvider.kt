/*
 * Reads the country code from the default locale on each call.
 */
package unnamed

import java.util.Locale

class CountryProvider {

    fun getDeviceCountry(): String {
        return Locale.getDefault().country
    }
}
