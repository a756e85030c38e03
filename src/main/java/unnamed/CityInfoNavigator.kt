package unnamed

import android.app.Activity

/**
 * Leaves the add-city flow: its activity finishes and the screen below it shows again.
 */
class CityInfoNavigator(private val activity: Activity) {
    fun close() {
        activity.finish()
    }
}
