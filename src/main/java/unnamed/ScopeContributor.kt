/*
 * Name-based lookup contract for classifiers, properties and functions, plus the name sets each
 * kind exposes; EmptyScope answers every query with null or an empty collection.
 */
package unnamed

public interface ScopeContributor {
    public fun getClassifier(name: Name): PropertyDescriptor?
    public fun getProperty(name: Name): ClassConstructorDescriptor?
    public fun getFunctions(name: Name): Collection<ScopeOwner>
    public fun getClassifierNames(): Set<Name>
    public fun getVariableNames(): Set<Name>
    public fun getFunctionNames(): Set<Name>

    /**
     * Stateless singleton for a scope that contributes nothing.
     */
    public object EmptyScope : ScopeContributor {
        override fun getClassifier(name: Name): PropertyDescriptor? = null

        override fun getProperty(name: Name): ClassConstructorDescriptor? = null

        // The narrower List return type still satisfies the Collection declared by the interface.
        override fun getFunctions(name: Name): List<ScopeOwner> = ListUtils.emptyList()

        override fun getClassifierNames(): Set<Name> = emptySet()

        override fun getVariableNames(): Set<Name> = emptySet()

        override fun getFunctionNames(): Set<Name> = emptySet()
    }
}
