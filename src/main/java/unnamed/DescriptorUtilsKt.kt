/*
 * A descriptor counts as root exactly when it has no containing declaration.
 */
package unnamed

fun DeclarationDescriptor.isRoot(): Boolean = containingDeclaration == null
