package unnamed

/**
 * A validated scan. For an image, barcode holds the result's unique id that feedback refers to.
 */
data class ValidationResult(
    val imageUrl: String?,
    val barcode: String,
    val wasRecognised: Boolean,
    val title: String?,
    val ingredients: List<RecognitionResult>,
    val toastMessage: String?
)
