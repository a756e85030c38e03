/*
 * Casts an Activity to RegisterActivity, throwing ClassCastException when it is another type.
 */
package unnamed

import android.app.Activity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity

object RegisterActivityCaster {
    fun Activity.asRegisterActivity(): RegisterActivity = this as RegisterActivity
}
