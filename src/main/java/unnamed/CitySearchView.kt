/*
 * Apart from hasLocationPermission and getLifecycleOwner, the calls push state or prompts to the
 * screen.
 */
package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * The city search screen as its presenter sees it.
 */
interface CitySearchView : MvpView {
    /**
     * The presenter observes location and search results against the returned view.
     */
    fun getLifecycleOwner(): MvpView
    fun requestLocationPermission()
    fun showLocationPermissionRationale()
    fun showSearchText(text: String)
    fun showCountryCode(countryCode: String)
    fun hasLocationPermission(): Boolean
    fun showUnknownCityDialog(item: CityInfo)
    fun showCountryPicker()
    fun showCities(cities: List<CityInfo>)
}
