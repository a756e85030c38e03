/*
 * Drives the location step of a scan: it loads location info, saves it for the scan and then opens
 * advice. Image and barcode scans request a location, and any other scan type navigates back. A
 * permission denial is recorded in permanentlyDenied, which later decides between opening the app
 * settings and retrying. Results from start and findLocation open advice only for known or unknown
 * locations, while showEmpty opens it after any successful result.
 */
package unnamed

import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.dalsatra.android.core.extensions.Result

class LocationPresenter(
    private val view: LocationView,
    private val navigator: LocationStepNavigator,
    private val getLocationInfo: GetLocationInfo,
    private val saveScanLocation: SaveScanLocation
) : LocationPresenterContract {
    override fun onDestroy() {
    }

    override fun onLocationPermissionDenied(permanently: Boolean) {
        // The flag is kept as the permission state; onSettingsClicked reads it to choose
        // between the settings and requesting again.
        permanentlyDenied = permanently
        view.showPermissionDenied()
    }

    override fun start() {
        view.showLoading()

        when (view.getScanType()) {
            ScanType.IMAGE, ScanType.BARCODE -> {
                requestLocation()
            }

            else -> {
                navigator.navigateBack()
            }
        }
    }

    /**
     * Unlike requestLocation, this skips the permission check and opens advice on any successful
     * result, whatever its status.
     */
    override fun showEmpty() {
        getLocationInfo
            .invoke()
            .observeResult(view.getLifecycleOwner()) {
                handleForcedLocationResult(it)
            }
    }

    override fun onSettingsClicked() {
        // Once the flag is set, an error opens the settings instead of requesting the location again.
        if (permanentlyDenied) {
            navigator.openAppSettings()
        } else {
            requestLocation()
        }
    }

    override fun findLocation() {
        requestLocation()
    }

    /**
     * Starts false, so until a permanent denial arrives, onSettingsClicked retries the request.
     */
    private var permanentlyDenied = false

    private fun requestLocation() {
        // Without permission, only the view's permission request happens and nothing is fetched.
        if (view.hasLocationPermission()) {
            getLocationInfo
                .invoke()
                .observeResult(view.getLifecycleOwner()) { handleLocationResult(it) }
        } else {
            view.requestLocationPermission()
        }
    }

    private fun handleLocationResult(locationInfoResult: Result<LocationResult>) {
        handleLocationState(locationInfoResult, false)
    }

    private fun handleForcedLocationResult(locationInfoResult: Result<LocationResult>) {
        handleLocationState(locationInfoResult, true)
    }

    /**
     * When nativeLocation is true, any successful result with data opens advice. When it is false,
     * only LOCATION_KNOWN and LOCATION_UNKNOWN open advice, so other statuses save the location
     * but stay on this screen.
     */
    private fun handleLocationState(locationInfoResult: Result<LocationResult>, nativeLocation: Boolean) {
        when (locationInfoResult.status) {
            Result.ResultStatus.LOADING -> view.showLoading()
            Result.ResultStatus.SUCCESS -> {
                // A successful result without data is ignored: nothing is saved and there is no
                // navigation.
                val locationInfo = locationInfoResult.data ?: return
                saveScanLocation.save(locationInfo.locationInfo)
                if (nativeLocation) {
                    navigator.openAdvice(
                        view.getScanId(),
                        view.getProducts(),
                        view.getScanType()
                    )
                } else if (
                    locationInfo.status in listOf(LocationStatus.LOCATION_KNOWN, LocationStatus.LOCATION_UNKNOWN)
                ) {
                    navigator.openAdvice(
                        view.getScanId(),
                        view.getProducts(),
                        view.getScanType()
                    )
                }
            }
            Result.ResultStatus.ERROR -> view.showError(locationInfoResult.message)
        }
    }
}
