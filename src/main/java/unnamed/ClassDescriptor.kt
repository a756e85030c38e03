/*
 * Describes a class through read-only views: its identity and type constructor, its constructors
 * and members grouped by kind, its nested declarations by name and by descriptor, an optional
 * companion, and boolean flags for the kind of class it is.
 */
package unnamed

interface ClassDescriptor : ClassifierDescriptor, MemberScopeOwner, MemberContainer {
    fun getFqName(): FqName

    val functions: Collection<FunctionDescriptor>

    fun getTypeConstructor(): TypeConstructor

    fun getConstructors(): Collection<ClassConstructorDescriptor>

    val sealed: Boolean

    val properties: Collection<PropertyDescriptor>

    val supertypes: Collection<ScopeOwner>

    val nestedNames: Collection<Name>

    val nestedClassifiers: Collection<MemberDescriptor>

    val members: Collection<MemberDescriptor>

    val companionObject: ClassDescriptor?

    val annotationClass: Boolean

    val funInterface: Boolean

    val expectClass: Boolean

    val isCompanion: Boolean

    val enumClass: Boolean
}
