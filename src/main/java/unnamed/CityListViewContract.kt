package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * selectedCity is writable and nullable, while locationState is read-only.
 */
interface CityListViewContract {
    fun setCountryCode(countryCode: String)
    fun onRetry()

    val locationState: CityInfoHolder
    var selectedCity: CityInfo?
}
