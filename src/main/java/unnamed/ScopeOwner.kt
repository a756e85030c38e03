package unnamed

interface ScopeOwner : Scope, MemberContainer {
    val isInline: Boolean

    val container: Device

    val parameters: List<AccountDevice>

    val extensionReceiver: ExtensionReceiver?

    fun hasOwner(): Boolean {
        return extensionReceiver != null
    }
}
