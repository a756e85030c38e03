/*
 * Wraps the held owner in a new OwnerClass.State on each call.
 */
package unnamed

internal class OwnerSupplier(
    private val owner: OwnerClass
) : () -> OwnerClass.State<Any> {
    override fun invoke(): OwnerClass.State<Any> = OwnerClass.State(owner)
}
