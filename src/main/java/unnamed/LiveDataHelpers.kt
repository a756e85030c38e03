package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Where the use cases' LiveData blocks run; values still reach observers on the main thread.
 */
val sharedScope: CoroutineContext = Dispatchers.IO

fun Throwable.logError(message: String) = AppLogger.error(this, message)

/**
 * A LiveData holding the one value [block] computes in the background.
 */
fun <T> liveDataOf(block: suspend () -> T): LiveData<T> = liveData(sharedScope) { emit(block()) }

fun <T> LiveData<T>.observeResult(owner: LifecycleOwner, onResult: (T) -> Unit) =
    observe(owner, Observer { onResult(it) })
