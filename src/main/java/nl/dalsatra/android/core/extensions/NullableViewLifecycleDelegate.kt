package nl.dalsatra.android.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import unnamed.KProperty
import unnamed.ScanResultHolder
import unnamed.ValueAccessor

/**
 * Holds a fragment-scoped value that may be null. Reads return null before the first set and after
 * onDestroy clears it, never throwing.
 */
class NullableViewLifecycleDelegate<StoredType> : ValueAccessor<Fragment, StoredType?>, DefaultLifecycleObserver {

    private var value: StoredType? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): StoredType? {
        return value
    }

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: StoredType?
    ) {
        this.value = value
    }

    // Drops the stored value once the owner is destroyed.
    override fun onDestroy(owner: ScanResultHolder) {
        value = null
    }
}
