/*
 * Base for image analysers that turn each camera frame into an InputImage, run a subclass's
 * detection on it and hand the result or the error to subclass callbacks through a TaskExecutor
 * built over the main-thread executor. Once stop has run, process ignores new frames.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors as MainThreadExecutor
import com.google.mlkit.vision.common.InputImage
import java.util.Timer

abstract class VisionProcessorBase<T>(context: Context) {

  private val activityManager: ActivityManager =
    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

  private var stopped = false
  private val timer = Timer()


  private val executor = TaskExecutor(MainThreadExecutor.MAIN_THREAD)


  open fun process(image: ImageProxy) {
    if (stopped) return

    val mediaImage: Image = image.image!!

    val inputImage: InputImage =
      InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)

    // The frame is closed once the detection task finishes, whether it succeeded or failed, so a
    // frame still in flight at stop is released too.
    detectAndDispatch(inputImage).addOnCompleteListener { image.close() }
  }


  private fun detectAndDispatch(inputImage: InputImage): Task<T> =
    detectInImage(inputImage)
      .addOnSuccessListener(executor) { results -> onSuccess(results) }
      .addOnFailureListener(executor) { e -> onFailure(e) }


  /**
   * Shuts down the callback executor, marks the processor stopped so later frames are skipped, and
   * cancels the timer.
   */
  open fun stop() {
    executor.shutdown()
    stopped = true
    timer.cancel()
  }

  protected abstract fun detectInImage(image: InputImage): Task<T>
  protected abstract fun onSuccess(results: T)
  protected abstract fun onFailure(e: Exception)
}
