package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * What the city search screen and its result list ask of their presenter.
 */
interface CitySearchPresenterContract {
    fun onResume()
    fun onPause()
    fun onMyLocationClicked()
    fun onLocationDialogConfirmed()
    fun onLocationPermissionGranted()
    fun onLocationPermissionDenied(permanently: Boolean)
    fun onCityClicked(item: CityInfo)
    fun onUnknownCityConfirmed(item: CityInfo)
    fun onQueryTextChanged(text: String, countryCode: String)
    fun onCountryPicked(countryCode: String)
    fun onCountryPickerRequested()
}
