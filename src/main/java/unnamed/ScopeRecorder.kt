/*
 * Defines a sink for scope records. The Disabled singleton reports itself disabled and ignores
 * every record call.
 */
package unnamed

interface ScopeRecorder {
    val isEnabled: Boolean
    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)
    object Disabled : ScopeRecorder {
        override val isEnabled: Boolean = false
        override fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) = Unit
    }
}
