package unnamed

internal object TypeUtils {
    /**
     * Delegates to normalizeType through applyDefaults, with nothing else applied.
     */
    fun withDefaults(type: UnwrappedType): UnwrappedType = applyDefaults(type)

    private fun applyDefaults(type: UnwrappedType): UnwrappedType =
        normalizeType(type)
}
