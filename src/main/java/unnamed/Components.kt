package unnamed

import android.app.Activity
import android.app.Service
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Reaches the object graph the application built: a new component for each activity, fragment
 * (below its activity's) and service that asks to be injected.
 */
object Components {
    fun app(context: Context) = (context.applicationContext as BaseApplication).component

    fun activity(activity: Activity): ActivityComponentBase =
        app(activity).activityBuilder().build().activityBuilder().activity(activity).build()

    fun fragment(fragment: Fragment): FragmentComponentBase =
        activity(fragment.requireActivity()).createFragmentBuilder().fragment(fragment).build()

    fun service(service: Service): MessagingServiceComponentBase =
        app(service).serviceBuilder().service(service).build()
}
