/*
 * Bridges Play Services Tasks and suspend calls into coroutines and LiveData. awaitTask suspends
 * until a Task finishes, then returns its result, rethrows its exception or cancels when the task
 * was cancelled. backgroundData runs a suspend call in sharedScope and emits a loading Result
 * followed by the call's outcome.
 */
package unnamed

import androidx.lifecycle.liveData
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import nl.dalsatra.android.core.extensions.Result

public suspend fun <T : Any?> Task<T>.awaitTask(): T {
   // A completed task is answered at once, and its exception is checked before cancellation, so a
   // failure is rethrown rather than reported as cancelled.
   if (isComplete) {
      exception?.let {
         throw it
      }
      if (isCanceled) {
         throw CancellationException("Task $this was cancelled normally.")
      }
      return result as T
   } else {
      // Otherwise the completion listener resumes the coroutine once, with the result, with
      // cancellation or with the task's exception.
      return suspendCancellableCoroutine { cont ->
         addOnCompleteListener {
            val exception = exception
            if (exception == null) {
               if (isCanceled)
                  cont.cancel()
               else
                  cont.resume(result as T) {
                     // nothing to release when the continuation is cancelled
                  }
            } else {
               cont.resumeWithException(exception)
            }
         }
      }
   }
}

fun <T : Any?> backgroundData(
        call: suspend () -> Result<T>
) = liveData<Result<T>>(sharedScope) {
   // Loading is emitted first, so observers see it before any outcome.
   emit(Result.loading())
   try {
      call().let { response ->
         when (response.status) {
            Result.ResultStatus.SUCCESS -> {
               // A success with null data is emitted too, so observers leave loading.
               emit(Result(Result.ResultStatus.SUCCESS, response.data, null, null))
            }
            Result.ResultStatus.ERROR -> {
               // A missing error code becomes 0, while the data and message are passed through
               // unchanged.
               emit(Result.error(
                        errorCode = response.errorCode ?: 0,
                        data = response.data,
                        message = response.message
                     ))
            }
            Result.ResultStatus.LOADING -> {
               emit(Result.loading())
            }
         }.let {/*exhaustive*/ }
      }
   } catch (ex: Exception) {
      // Any exception from call is logged and turned into a generic error with code 1000000.
      ex.logError("could not get data from background")
      emit(Result.error(
               errorCode = 1000000,
               message = "Some error occurred. Please try again."
            ))
   }
}
