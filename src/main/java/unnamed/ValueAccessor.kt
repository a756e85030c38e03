/*
 * Read-write delegate contract: get or set a V value held for owner T.
 */
package unnamed

import kotlin.reflect.KProperty

interface ValueAccessor<in T, V> {
    fun getValue(thisRef: T, property: KProperty<*>): V
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
