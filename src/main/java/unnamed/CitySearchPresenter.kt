package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.dalsatra.android.core.extensions.Result

class CitySearchPresenter(
        private val view: CitySearchView,
        private val navigator: CitySearchNavigator,
        private val getDeviceCountryCode: CountryProvider,
        private val getLocationInfo: GetLocationInfo,
        private val searchForCity: SearchForCity) : CitySearchPresenterContract {

    /**
     * The device's country is shown once; a country the user picks later stays.
     */
    private var countryShown = false

    /** The answer to the latest query; answers to earlier ones are dropped. */
    private var latestSearch: LiveData<Result<List<CityInfo>>>? = null

    override fun onPause() { }

    override fun onResume() {
        if (!countryShown) {
            countryShown = true
            onCountryPicked(getDeviceCountryCode.getDeviceCountry())
        }
    }

    private fun loadCurrentLocation() {
        // Each call subscribes again to the result of invoke, tied to the view's lifecycle
        // owner.
        getLocationInfo.invoke().observe(view.getLifecycleOwner(), Observer { showLocationName(it) })
    }

    override fun onMyLocationClicked() {
        if (view.hasLocationPermission()) {
            loadCurrentLocation()
        } else {
            view.showLocationPermissionRationale()
        }
    }

    override fun onLocationDialogConfirmed() {
        view.requestLocationPermission()
    }

    override fun onLocationPermissionGranted() {
        loadCurrentLocation()
    }

    override fun onLocationPermissionDenied(permanently: Boolean) {
        // The search by name stays; the icon asks again next time.
    }

    override fun onCityClicked(item: CityInfo) {
        // A country code of "?" marks the stand-in for a city the service does not know; the
        // user confirms it before it is used. Any other item navigates away.
        val isUnknown = item.countryCode == "?"
        if (isUnknown) {
            view.showUnknownCityDialog(item)
        } else {
            navigator.navigateToCity(item)
        }
    }

    override fun onUnknownCityConfirmed(item: CityInfo) {
        navigator.navigateToCity(item)
    }

    override fun onQueryTextChanged(text: String, countryCode: String) {
        latestSearch?.removeObservers(view.getLifecycleOwner())
        latestSearch = searchForCity.searchCities(text, countryCode)
        latestSearch?.observe(view.getLifecycleOwner(), Observer { showCities(it) })
    }

    override fun onCountryPicked(countryCode: String) {
        view.showCountryCode(countryCode)
        // Changing country clears any previously shown location text.
        view.showSearchText("")
    }

    override fun onCountryPickerRequested() {
        view.showCountryPicker()
    }

    private fun showCities(result: Result<List<CityInfo>>) {
        // Failed results or null data leave the current list unchanged.
        if (result.status === Result.ResultStatus.SUCCESS) {
            val listOfCityInfo = result.data
            if (listOfCityInfo != null) {
                view.showCities(listOfCityInfo)
            }
        }
    }

    private fun showLocationName(result: Result<LocationResult>) {
        val locationResult = result.data
        if (locationResult != null) {
            // Only a known, named location updates the text; otherwise the previous text stays.
            if (locationResult.status === LocationStatus.LOCATION_KNOWN) {
                val locationInfo = locationResult.locationInfo
                if (locationInfo?.name != null && locationInfo.countryCode != null) {
                    // City "Utrecht" in country "NL" gives "Utrecht (NL)", which the search reads
                    // back as a name and a country, so the country is shown first.
                    view.showCountryCode(locationInfo.countryCode)
                    view.showSearchText("${locationInfo.name} (${locationInfo.countryCode})")
                }
            }
        }
    }
}
