/*
 * Hands back the passed context unchanged; appModule is not read.
 */
package unnamed

import android.content.Context

object AppContextProvision {
    @JvmStatic
    fun provide(appModule: AppModule, context: Context): Context = context
}
