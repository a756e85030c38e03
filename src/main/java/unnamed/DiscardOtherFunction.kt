/*
 * Ignores its argument and returns null, so no copy results.
 */
package unnamed

internal object DiscardOtherFunction : (Throwable?) -> Throwable? {
    override fun invoke(throwable: Throwable?): Throwable? = null
}
