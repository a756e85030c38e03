/*
 * Ignores its argument and returns null for any throwable passed in.
 */
package unnamed

internal object DiscardNullFunction : (Throwable?) -> Throwable? {
    override fun invoke(throwable: Throwable?): Throwable? = null
}
