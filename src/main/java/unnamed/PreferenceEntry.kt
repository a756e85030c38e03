/*
 * Entry identified by key, with a validity flag and a setter for boolean flags by key.
 */
package unnamed

interface PreferenceEntry {
    val key: String

    val isValid: Boolean

    fun setFlag(key: String, value: Boolean)
}
