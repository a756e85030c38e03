/*
 * Each create call wraps the stored holder in a new Instance.
 */
package unnamed

internal class InstanceFactory(
    private val holder: InstanceHolder,
) : Initializer<InstanceHolder.Instance<Any>> {
    override fun create() = InstanceHolder.Instance<Any>(holder)
}
