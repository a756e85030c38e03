/*
 * Base for package fragment descriptors. It passes the module as container, empty annotations, the
 * last segment of the name and no source to DeclarationDescriptorImpl, and it keeps the full
 * qualified name itself. Visitors are dispatched to visitPackageFragmentDescriptor.
 */
package unnamed

abstract class PackageFragmentImpl(
    module: ModuleDescriptor,
    fqName: FqName
) : DeclarationDescriptorImpl(module, Annotations.EMPTY, fqName.shortName(), SourceElement.NO_SOURCE),
        PackageFragment {
    override fun getContainingDeclaration(): ModuleDescriptor {
        // The cast holds because the constructor passes the module as the containing declaration.
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    final override fun getFqName(): FqName {
        return fqName
    }

    override fun <R, D> accept(visitor: Visitor<R?, D?>, data: D?): R? {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun getSource(): SourceElement {
        return SourceElement.NO_SOURCE
    }

    override fun toString(): String {
        return "package " + fqName
    }

    private val fqName: FqName = fqName
}
