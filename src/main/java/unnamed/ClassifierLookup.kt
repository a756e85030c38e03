/*
 * Declares lookups of class names under a name filter, and of package fragments.
 */
package unnamed

interface ClassifierLookup {
    fun findMatchingClasses(fqName: FqName, nameFilter: Function1<Name, Boolean>): Collection<FqName>
    fun findConstructors(fqName: FqName): MutableList<PackageFragment>
}
