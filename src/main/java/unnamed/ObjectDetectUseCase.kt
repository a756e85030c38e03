package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

/**
 * The objects found in a photo, for the crop around the first one.
 */
class ObjectDetectUseCase(private val objectDetectionSource: ObjectDetectionSource) {
    fun recognizeImage(bitmap: Bitmap): LiveData<Result<ObjectDetectionResult>> = backgroundData {
        objectDetectionSource.detectObjectsInImage(bitmap)
    }
}
