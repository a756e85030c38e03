/*
 * Represents a major.minor.patch version packed into one int, which drives ordering, equality and
 * hashing.
 */
package unnamed

class Version(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<Version> {
    private val encoded = encode(major, minor, patch)

    override fun compareTo(other: Version): Int {
        // Subtraction cannot overflow, because packed values lie between 0 and 16777215.
        return encoded - other.encoded
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false

        return encoded == other.encoded
    }

    override fun hashCode(): Int = encoded

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        // Packs the three components into one int, one byte each
        private fun encode(major: Int, minor: Int, patch: Int): Int {
            require(major in 0..255 && minor in 0..255 && patch in 0..255) {
                "Version components are out of range: $major.$minor.$patch"
            }
            // For example, 1.2.3 packs to 65536 + 512 + 3 = 66051. The 0..255 limit keeps each
            // component in its own byte, so the order of packed values matches component order.
            return (major shl 16) + (minor shl 8) + patch
        }

        @JvmField
        val DEFAULT = VersionDefaults.current()
    }
}
