/*
 * Declares a receiver that accepts values through a suspending emit call.
 */
package unnamed

interface ValueCollector<T> {
    suspend fun emit(value: T)
}
