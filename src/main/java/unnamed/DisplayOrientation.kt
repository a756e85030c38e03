package unnamed

import android.content.Context

/**
 * The screen's current orientation, one of Configuration.ORIENTATION_*.
 */
object DisplayOrientation {
    fun orientation(context: Context): Int = context.resources.configuration.orientation
}
