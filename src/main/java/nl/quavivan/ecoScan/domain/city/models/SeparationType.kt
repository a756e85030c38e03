/*
 * Separation types, each with a label equal to its constant's name.
 */
package nl.quavivan.ecoScan.domain.city.models

enum class SeparationType(val label: String) {
    POST_SEPARATION("POST_SEPARATION"),
    SOURCE_SEPARATION("SOURCE_SEPARATION"),
    UNKNOWN("UNKNOWN"),
}
