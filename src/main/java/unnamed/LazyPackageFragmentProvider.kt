/*
 * Supplies package fragments on demand. Each request looks the package up through the components'
 * finder and, if it exists, returns a LazyPackageFragment memoized per FqName. All three provider
 * methods go through getOrCreatePackage, so an unknown package yields nothing instead of an error.
 */
package unnamed

class LazyPackageFragmentProvider(components: ResolverComponents) : PackageFragmentProvider {
    private val context = DescriptorContext(
        components,
        JavaTypeParameterMapper.NoOpTypeParameterMapper,
        LazyValues.valueOf(null)
    )

    private val cache: MemoCache<FqName, LazyPackageFragment> = context.getStorage().createCache()

    private fun getOrCreatePackage(fqName: FqName): LazyPackageFragment? {
        // The finder lookup runs on every call, even for names already cached; only the creation
        // of the fragment is memoized.
        val javaPackage = context.getComponents().getFinder().findPackage(fqName) ?: return null
        return cache.getOrLoad(fqName) { LazyPackageFragment(context, javaPackage) }
    }

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragment>) {
        packageFragments.addIfNotNull(getOrCreatePackage(fqName))
    }

    override fun getPackageFragments(fqName: FqName): List<LazyPackageFragment> =
        listOfNotNull(getOrCreatePackage(fqName))

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): List<FqName> =
        getOrCreatePackage(fqName)?.getSubPackageNames() ?: emptyList()
}
