/*
 * Holds a nullable value for a Fragment property and, once registered as a lifecycle observer,
 * resets it to null when that owner reaches onDestroy. Reads never throw: they return null before
 * the first set and after the reset.
 */
package nl.dalsatra.android.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import kotlin.reflect.KProperty
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty

class NullableViewLifecycleDelegate<StoredType> : ReadWriteProperty<Fragment, StoredType?>, DefaultLifecycleObserver {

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
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
