package unnamed

/**
 * One product the recognition found, with its confidence between 0 and 1.
 */
data class RecognitionResult(
    val name: String,
    val category: String?,
    val title: String,
    val images: List<String>,
    val confidence: Float,
    val summaries: List<SummaryResult>
)
