package unnamed

/** Wraps the raw data from an image. */
class ByteArrayImage : BinaryPayload {
    private var bytes: ByteArray? = null

    override fun readImage(): ByteArray? {
        return bytes
    }

    /**
     * Keeps the array reference as given; readImage returns null until written.
     */
    override fun writeImage(image: ByteArray) {
        bytes = image
    }
}
