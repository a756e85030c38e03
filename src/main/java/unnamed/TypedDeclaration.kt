/*
 * Declares the type, return type and visibility that a typed declaration exposes.
 */
package unnamed

interface TypedDeclaration : Declaration {
    val type: SimpleTypeBase
    val returnType: SimpleTypeBase
    val visibility: ClassDescriptor
}
