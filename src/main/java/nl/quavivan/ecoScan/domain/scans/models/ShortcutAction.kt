/*
 * Shortcut actions, each with an integer code and a lower-case system name; fromSystemName looks
 * up a constant by that system name.
 */
package nl.quavivan.ecoScan.domain.scans.models

/**
 * Codes don't follow declaration order, so ordinal and code differ: ADD_CITY_TO_USER has ordinal 0
 * but code 5.
 */
enum class ShortcutAction(val code: Int, val systemName: String) {
    ADD_CITY_TO_USER(5, "add_city_to_user"),
    GO_TO_SCAN(3, "go_to_scan"),
    SCAN_STATISTICS(1, "scan_statistics"),
    UPGRADE_ACCOUNT(4, "upgrade_account"),
    USER_STATISTICS(2, "user_statistics"),
    UNKNOWN(0, "unknown");

    companion object {
        fun fromSystemName(systemName: String): ShortcutAction {
            // Any name that matches no constant, e.g. "Go_To_Scan", falls back to UNKNOWN instead
            // of null or an exception.
            return values().firstOrNull { it.systemName == systemName } ?: UNKNOWN
        }
    }
}
