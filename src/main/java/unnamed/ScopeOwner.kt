/*
 * A scope that also lists members and describes its parameters and receiver.
 */
package unnamed

interface ScopeOwner : Scope, MemberContainer {
    val isInline: Boolean

    val container: Device

    val parameters: List<JavaValueParameter>

    val extensionReceiver: ExtensionReceiver?

    fun hasOwner(): Boolean {
        // True exactly when an extension receiver is present.
        return extensionReceiver != null
    }
}
