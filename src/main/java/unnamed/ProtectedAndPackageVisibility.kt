/*
 * Visibility for members that are both protected and package-visible. It cannot be compared with
 * Internal and normalizes to plain Protected.
 */
package unnamed

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override val internalDisplayName: String
        get() = "protected/*protected and package*/"

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Comparing with Internal gives null, meaning neither visibility is more restrictive.
        if (visibility === Visibilities.Internal) return null
        // The sign of the result comes from Visibilities.isMoreRestricted applied to the other
        // visibility.
        return if (Visibilities.isMoreRestricted(visibility)) 1 else -1
    }

    override fun normalize(): Visibility = Visibilities.Protected
}
