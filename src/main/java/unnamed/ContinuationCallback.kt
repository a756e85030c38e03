/*
 * A callback contract: a coroutine context plus a resumeWith that accepts a result of any type.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContinuationCallback<in T>
{
    val context : CoroutineContext

    fun resumeWith(result : Any) : Unit
}
