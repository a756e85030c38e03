/*
 * Gives main dispatchers a readable toString: "Dispatchers.Main" for the shared main dispatcher,
 * "Dispatchers.Main.immediate" for its immediate variant, otherwise the class name and hex
 * address.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class MainDispatcher : CoroutineDispatcher() {
    protected fun describeMainDispatcher(): String? {
        val main = DefaultContexts.mainDispatcher
        return when {
            this === main -> "Dispatchers.Main"
            // The immediate dispatcher may be unsupported
            this === (try {
                // Throws where there is no immediate dispatcher. The resulting null never matches
                // this, so control falls to the later branches.
                main.getImmediate()
            } catch (e: UnsupportedOperationException) {
                null
            }) -> "Dispatchers.Main.immediate"
            else -> null
        }
    }

    abstract fun getImmediate(): MainDispatcher
    override fun toString(): String = describeMainDispatcher()?: "${classSimpleName(this)}@${hexAddress(this)}"

}
