/*
 * Exposes a ContainerValue through a single read-only container property.
 */
package unnamed

interface Container {
    val container: ContainerValue
}
