/*
 * Four membership states for a city; fromState turns a stored name back into its constant.
 */
package nl.quavivan.ecoScan.domain.city.models

enum class CityMembershipState {
    KNOWN_CITY_COUNTRY,
    SUPPORT_CITY,
    SUPPORT_COUNTRY,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive; a string that matches no constant makes first
         * throw NoSuchElementException rather than return UNKNOWN.
         */
        fun fromState(state: String): CityMembershipState {
            return values().first { it.name == state }
        }
    }
}
