package unnamed

/**
 * Holds one image's bytes; readImage gives null until an image is written.
 */
interface BinaryPayload {

    fun readImage(): ByteArray?

    fun writeImage(image: ByteArray)

}
