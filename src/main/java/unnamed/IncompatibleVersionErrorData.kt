/*
 * Holds the actual and expected version, the file path and the class id of one version mismatch;
 * all four fields are private.
 */
package unnamed

data class IncompatibleVersionErrorData<out T>(
    private val actualVersion: T,
    private val expectedVersion: T,
    private val filePath: String,
    private val classId: ClassId
)
