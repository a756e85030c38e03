package unnamed

import android.content.Context

object DatabaseProvision {
    /**
     * The webservice settings, read from the app's resources.
     */
    @JvmStatic
    fun provide(serviceModule: ServiceModule, context: Context): AppSettings = AppSettings(context)
}
