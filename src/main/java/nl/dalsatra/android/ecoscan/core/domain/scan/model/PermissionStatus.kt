/*
 * Three permission states: not yet known, denied and granted.
 */
package nl.dalsatra.android.ecoscan.core.domain.scan.model

enum class PermissionStatus {
    UNKNOWN,
    PERMISSION_DENIED,
    PERMISSION_GRANTED
}
