package unnamed

/**
 * Holds at most one JavaTypeQualifiers per Int key.
 */
class TypeEnhancementInfo(
    val map: Map<Int, JavaTypeQualifiers>,
)
