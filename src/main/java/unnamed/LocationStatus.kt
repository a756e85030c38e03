/*
 * The three outcomes a location lookup can have, carried by LocationResult.
 */
package unnamed

enum class LocationStatus {
    LOCATION_KNOWN,
    LOCATION_UNKNOWN,
    NO_PERMISSION
}
