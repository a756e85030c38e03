/*
 * Supplies an optional SourceValue, and the Empty object always yields null.
 */
package unnamed

interface OptionalSource {
    fun get(): SourceValue?

    object Empty: OptionalSource {
        override fun get() = null
    }
}
