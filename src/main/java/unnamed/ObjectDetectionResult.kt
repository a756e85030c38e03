package unnamed

/**
 * The objects found in a photo, each with its search box.
 */
data class ObjectDetectionResult(val objects: List<ObjectDetector>)
