package unnamed

/**
 * A place: its coordinates and, when known, the name of its city and its country code.
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val name: String?,
    val countryCode: String?,
)
