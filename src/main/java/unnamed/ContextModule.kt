package unnamed

import android.content.Context

/**
 * The module that holds the application's context, the one binding the app graph is given.
 */
class ContextModule(val context: Context)
