package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * A screen that a presenter drives; the presenter observes its results against it.
 */
interface MvpView : LifecycleOwner
