/*
 * Serves package fragments from a fixed collection by comparing each fragment's qualified name
 * with the one requested. Matches are either appended to the caller's collection or returned in a
 * new list, so several fragments with the same name all come back.
 */
package unnamed

class CollectionPackageFragmentProvider(
    private val packageFragments: Collection<PackageFragment>
) : PackageFragmentProvider {
    override fun addPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragment>) {
        for (packageFragment in this.packageFragments) {
            if (packageFragment.fqName == fqName) {
                packageFragments.add(packageFragment)
            }
        }
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        val result = mutableListOf<PackageFragment>()
        for (packageFragment in packageFragments) {
            if (packageFragment.fqName == fqName) {
                result.add(packageFragment)
            }
        }
        return result
    }

    override fun getSubPackageNames(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        // Only direct children count: for fqName a, a fragment named a.b.c is left out. The root
        // fragment is skipped before parent() is called. A name repeats if several fragments share
        // it.
        return packageFragments.asSequence()
            .map { it.fqName }
            .filter { !it.isRoot && it.parent() == fqName }
            .toList()
    }
}
