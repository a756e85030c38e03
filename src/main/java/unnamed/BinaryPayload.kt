package unnamed

/**
 * Mutable property: callers may replace the whole array, not only its contents.
 */
interface BinaryPayload {

    var bytes: ByteArray

}
