/*
 * Finds objects in a bitmap in a suspending call and wraps the outcome in a Result.
 */
package unnamed

import android.graphics.Bitmap
import nl.dalsatra.android.core.extensions.Result

interface ObjectDetectionSource {
    suspend fun detectObjectsInImage(bitmap: Bitmap): Result<ObjectDetectionResult>
}
