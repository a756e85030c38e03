package unnamed

import androidx.lifecycle.Observer
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.dalsatra.android.core.extensions.Result

class CityListPresenter(
        private val view: CityListView,
        private val navigator: CityListNavigator,
        private val getDeviceCountryCode: CountryProvider,
        private val getLocationInfo: GetLocationInfo,
        private val searchForCity: SearchForCity) : CityListPresenterContract {

    private var permissionGranted = false

    override fun onDestroy() { }

    override fun useDeviceCountry() {
        val deviceCountry = getDeviceCountryCode.getDeviceCountry()
        view.showCountryCode(deviceCountry)
        // Changing country clears any previously shown location text.
        view.setLocationText("")
    }

    override fun onResume() {
        loadCurrentLocation()

    }

    private fun loadCurrentLocation() {
        if (view.hasLocationPermission()) {
            // Each call subscribes again to the result of invoke, tied to the view's lifecycle
            // owner.
            getLocationInfo.invoke().observe(view.lifecycleOwner(), Observer { showLocationName(it) })
        } else {
            view.showLocationUnavailable()
        }
    }

    override fun setPermissionGranted(granted: Boolean) {
        permissionGranted = granted
        view.showLoading()
    }

    override fun onCityClicked(item: CityInfo) {
        // A country code of "?" marks an item whose details are shown in place; any other item
        // navigates away.
        val isCountry = item.getCountryCode() == "?"
        if (isCountry) {
            view.showCityDetails(item)
        } else {
            navigator.navigateToCity(item)
        }
    }

    override fun onBackPressed() {
        navigator.navigateBack()
    }

    override fun onRefresh() {
        if (view.hasLocationPermission()) {
            loadCurrentLocation()
        } else {
            // Without permission, loading is shown only if permission was reported granted
            // earlier.
            if (permissionGranted) {
                view.showLoading()
            } else {
                view.showLocationUnavailable()
            }
        }
    }

    override fun onSearchQuery(text: String, countryCode: String) {
        searchForCity.searchCities(text, countryCode).observe(view.lifecycleOwner(), Observer { showCities(it) })
    }

    override fun onCountrySelected(countryCode: String) {
        view.showCountryCode(countryCode)
        view.setLocationText("")
    }

    override fun onMapClicked() {
        view.showMap()
    }

    private fun showCities(result: Result<List<CityInfo>>) {
        // Failed results or null data leave the current list unchanged.
        if (result.getStatus() === Result.ResultStatus.SUCCESS) {
            val listOfCityInfo = result.getData()
            if (listOfCityInfo != null) {
                view.showCityList(listOfCityInfo)
            }
        }
    }

    private fun showLocationName(result: Result<LocationResult>) {
        val locationResult = result.getData()
        if (locationResult != null) {
            // Only a known location updates the text; otherwise the previous text stays.
            if (locationResult.status === LocationStatus.LOCATION_KNOWN) {
                val locationInfo = locationResult.locationInfo
                if (locationInfo != null) {
                    val street = locationInfo.street
                    val city = locationInfo.city
                    // Street "Kerkstraat" and city "Utrecht" give "Kerkstraat (Utrecht)".
                    view.setLocationText("$street ($city)")
                }
            }
        }
    }
}
