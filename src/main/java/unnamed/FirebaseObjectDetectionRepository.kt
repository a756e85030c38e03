/*
 * Runs ML Kit single-image object detection with classification on a bitmap and turns each
 * detection into a padded, randomly identified search box. detectObjectsInImage builds a fresh
 * detector, awaits its result, then passes the detections and the bitmap's size to
 * createSearchBoxes, which maps each one through createSearchBox.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.DetectedObject
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import java.util.UUID
import nl.dalsatra.android.core.extensions.Result

class FirebaseObjectDetectionRepository : ObjectDetectionSource {

    private fun createSearchBoxes(width: Int, height: Int, detectedObjects: List<DetectedObject>?): List<SearchBox> {
        // A null detection list gives an empty list instead of an error.
        return detectedObjects?.map {
            createSearchBox(width, height, it)
        } ?: emptyList()
    }

    // Grows the detected bounding box by 150px on each side, clamped to the image area
    private fun createSearchBox(width: Int, height: Int, detectedObject: DetectedObject): SearchBox {
        val b = detectedObject.boundingBox
        // For example, in an 800-wide image a box from left 100 to right 900 becomes left max(-50,
        // 10) = 10 and right min(1050, 800) = 800.
        return SearchBox(
            id = UUID.randomUUID().toString(),
            bounds = Rect(
                maxOf(b.left - 150, 10),
                maxOf(b.top - 150, 10),
                minOf(b.right + 150, width),
                minOf(b.bottom + 150, height)
            )
        )
    }

    override suspend fun detectObjectsInImage(bitmap: Bitmap): Result<ObjectDetectionResult> {
        val options = ObjectDetectorOptions.Builder()
            .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
            .enableClassification()
            .build()

        val objectDetector = ObjectDetection.getClient(options)
        // Rotation 0 takes the bitmap as already upright.
        val inputImage = InputImage.fromBitmap(bitmap, 0)

        // The detector is closed once it has answered, so no client outlives its scan.
        val detectedObjects = objectDetector.use { it.process(inputImage).awaitTask() }

        // Any return from here is a success wrapping the boxes.
        return Result.success(
            ObjectDetectionResult(
                createSearchBoxes(
                    width = bitmap.width,
                    height = bitmap.height,
                    detectedObjects = detectedObjects
                )
            )
        )
    }

}
