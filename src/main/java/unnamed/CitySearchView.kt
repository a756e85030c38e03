package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * The city search screen as its presenter sees it. needsLocationPermission is true when the
 * location may be read.
 */
interface CitySearchView : MvpView {
    fun getMvpView(): MvpView
    fun requestLocationPermission()
    fun showLocationPermissionRationale()
    fun showCityInfo(location: String)
    fun showCountryCode(countryCode: String)
    fun needsLocationPermission(): Boolean
    fun showUnknownCityDialog(item: CityInfo)
    fun showCountryPicker()
    fun showCities(cities: List<CityInfo>)
}
