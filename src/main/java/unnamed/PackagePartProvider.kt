/*
 * Looks up part names for a package's fully qualified name. Empty returns an empty list for every
 * package.
 */
package unnamed

interface PackagePartProvider {
    object Empty : PackagePartProvider {
        override fun findPackageParts(packageFqName: String): List<String> {
            return emptyList()
        }
    }

    fun findPackageParts(packageFqName: String): List<String>
}
