/*
 * Hands the graph the context kept in ContextModule.
 */
package unnamed

import android.content.Context

object ContextProvision {
    @JvmStatic
    fun provide(contextModule: ContextModule): Context = contextModule.context
}
