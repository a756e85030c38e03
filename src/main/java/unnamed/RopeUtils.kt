package unnamed

/**
 * Joins two annotation sequences, returning either side unchanged when the other is empty,
 * otherwise a RopeNode.
 */
object RopeUtils {
    @JvmStatic
    fun concatenate(left: Annotations, right: Annotations): Annotations {
        return if (left.isEmpty()) {
            right
        } else if (right.isEmpty()) {
            left
        } else RopeNode(left, right)
    }
}
