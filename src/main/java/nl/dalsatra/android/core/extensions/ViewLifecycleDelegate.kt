/*
 * Holds a non-null value for a Fragment property and clears it when a lifecycle owner it observes
 * reaches onDestroy.
 */
package nl.dalsatra.android.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import kotlin.reflect.KProperty
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty

class ViewLifecycleDelegate<StoredType : Any> : ReadWriteProperty<Fragment, StoredType>,
    DefaultLifecycleObserver {

    private var value: StoredType? = null

    /**
     * Throws IllegalStateException through error() whenever nothing is stored, either before the
     * first set or after the clear, instead of returning null.
     */
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): StoredType = value
        ?: error("Called before onCreateView or after onDestroyView.")

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: StoredType
    ) {
        this.value = value
    }

    // Drops the stored value once the owner is destroyed.
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
