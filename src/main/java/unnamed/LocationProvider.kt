package unnamed

/**
 * Holds the location saved for the current scan (SaveScanLocation); null until one is saved.
 */
class LocationProvider {
    var location: LocationInfo? = null
}
