package unnamed

import android.graphics.Bitmap
import nl.dalsatra.android.core.extensions.Result

/**
 * Finds the objects in a photo.
 */
interface ObjectDetectionSource {
    suspend fun detectObjectsInImage(bitmap: Bitmap): Result<ObjectDetectionResult>
}
