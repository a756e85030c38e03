/*
 * Supplies an identifier and a model string for the current device.
 */
package unnamed

interface DeviceInfoProvider {
    fun getDeviceId(): String

    fun getDeviceModel(): String
}
