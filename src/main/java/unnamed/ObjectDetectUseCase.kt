package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

/**
 * Finds the objects in a photo in the background.
 */
class ObjectDetectUseCase(private val objectDetection: ObjectDetectionSource) {
    fun recognizeImage(bitmap: Bitmap): LiveData<Result<ObjectDetectionResult>> =
        backgroundData { objectDetection.detectObjectsInImage(bitmap) }
}
