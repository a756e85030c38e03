/*
 * Declares a BaseInterface subtype exposing isEnabled, device and name.
 */
package unnamed

interface JavaValueParameter : BaseInterface{
    val isEnabled: Boolean
    val device: Device
    val name: Name
}
