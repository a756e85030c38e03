/*
 * Declares a keyed cache whose values come from a caller-supplied initializer.
 */
package unnamed

interface LoadingCache<K, V> {
    fun getOrLoad(key: K, initializer: Initializer<out V>): V
}
