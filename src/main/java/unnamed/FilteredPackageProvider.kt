/*
 * Wraps another package fragment provider and exposes only packages whose qualified name passes a
 * predicate. Name lookups test the predicate before asking the delegate. Emptiness and iteration
 * run the delegate's fragments through the same name test.
 */
package unnamed

class FilteredPackageProvider(
    private val delegate: PackageFragmentProvider,
    private val inverted: Boolean,
    private val fqNameFilter: (FqName) -> Boolean
) : PackageFragmentProvider {

    /**
     * Builds the provider with inverted set to false.
     */
    constructor(delegate: PackageFragmentProvider, fqNameFilter: (FqName) -> Boolean) : this(delegate, false, fqNameFilter)

    // Fragments without a name are never accepted.
    private fun accepts(fragment: PackageFragmentDescriptor): Boolean {
        val name = fragment.fqName
        return name != null && fqNameFilter(name)
    }

    override fun hasFragment(fqName: FqName): Boolean {
        // A rejected name gives false without consulting the delegate.
        return if (fqNameFilter(fqName)) delegate.hasFragment(fqName) else false
    }

    override fun findFragment(fqName: FqName): PackageFragmentDescriptor? {
        return if (fqNameFilter(fqName)) delegate.findFragment(fqName) else null
    }

    override val isEmpty: Boolean
        get() {
            val anyAccepted = delegate.any { accepts(it) }
            return if (inverted) anyAccepted else !anyAccepted
        }

    override fun iterator(): Iterator<PackageFragmentDescriptor> {
        return delegate.filter { accepts(it) }.iterator()
    }
}
