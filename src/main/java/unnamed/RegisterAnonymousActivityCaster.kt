/*
 * Casts a plain Activity to RegisterAnonymousActivity; an Activity of any other type makes the
 * cast throw ClassCastException.
 */
package unnamed

import android.app.Activity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity

object RegisterAnonymousActivityCaster {
    fun castToRegisterAnonymous(activity: Activity): RegisterAnonymousActivity = activity as RegisterAnonymousActivity
}
