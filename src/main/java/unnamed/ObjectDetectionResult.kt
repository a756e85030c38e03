package unnamed

/**
 * The boxes around the objects found in a photo, in its own pixels.
 */
data class ObjectDetectionResult(val objects: List<SearchBox>)
