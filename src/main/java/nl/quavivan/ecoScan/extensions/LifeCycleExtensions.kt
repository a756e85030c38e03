/*
 * Supplies a property delegate that keeps a value only for the current fragment view. Each new
 * view lifecycle gets the delegate as an observer, and that lifecycle's destroy event empties the
 * value, so reads after the view is gone return null.
 */
package nl.quavivan.ecoScan.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that holds a value only while the fragment's view exists and clears it when the view is destroyed.
 */
public fun <T> Fragment.nullableViewLifecycle(): ReadWriteProperty<Fragment, T?> =
    object : ReadWriteProperty<Fragment, T?>, DefaultLifecycleObserver {
        private var heldValue: T? = null

        init {
            // A null owner, which is emitted while no view exists, is skipped by the safe calls.
            viewLifecycleOwnerLiveData.observe(this@nullableViewLifecycle, Observer { it?.lifecycle?.addObserver(this) })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = heldValue

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            heldValue = value
        }

        override fun onDestroy(owner: LifecycleOwner) {
            heldValue = null
        }
    }
