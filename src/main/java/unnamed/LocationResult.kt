package unnamed

/**
 * A location lookup's outcome; locationInfo is the fallback (the user's city) unless the status is
 * LOCATION_KNOWN.
 */
data class LocationResult(val status: LocationStatus, val locationInfo: LocationInfo?)
