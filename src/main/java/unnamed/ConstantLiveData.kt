package unnamed

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds one value from the start and never changes.
 */
class ConstantLiveData<T>(value: T) : LiveData<T>(value)
