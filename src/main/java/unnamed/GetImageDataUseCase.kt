package unnamed

/**
 * The last captured image, or null when none was saved.
 */
class GetImageDataUseCase(private val image: BinaryPayload) {
    operator fun invoke(): ByteArray? = image.readImage()
}
