package unnamed

/**
 * Keeps the captured image for the product and validation screens (GetImageDataUseCase).
 */
class SaveScanImage(private val image: BinaryPayload) {
    fun save(bytes: ByteArray) = image.writeImage(bytes)
}
