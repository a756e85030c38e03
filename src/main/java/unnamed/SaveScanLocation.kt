package unnamed

/**
 * Keeps the location of the current scan for its advice (GetWasteContainerAdvice).
 */
class SaveScanLocation(private val locationProvider: LocationProvider) {
    fun save(location: LocationInfo?) {
        locationProvider.location = location
    }
}
