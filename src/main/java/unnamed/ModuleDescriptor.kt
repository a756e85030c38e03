/*
 * Describes a module as a root tree element: its getContainingElement yields null, and
 * acceptVisitor hands this descriptor and the data to the visitor's visit.
 */
package unnamed

interface ModuleDescriptor : TreeElement {
    fun getLinkedNodes(): List<ModuleDescriptor>

    fun getNodeView(path: NodePath): NodeView

    fun canAccess(target: ModuleDescriptor): Boolean

    fun <T> getByKey(key: TypedKey<T>): T

    fun getEnvironment(): NodeEnvironment

    fun getChildPaths(path: NodePath, nameFilter: (PathSegment) -> Boolean): Collection<NodePath>

    override fun <R, D> acceptVisitor(visitor: Visitor<R, D>, data: D): R = visitor.visit(this, data)

    override fun getContainingElement(): TreeElement? = null
}
