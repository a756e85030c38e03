package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * A screen the presenters talk to; its lifecycle bounds the results they observe.
 */
interface BaseView : LifecycleOwner
