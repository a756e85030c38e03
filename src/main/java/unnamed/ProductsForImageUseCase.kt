package unnamed

import nl.dalsatra.android.core.extensions.Result

/**
 * The products recognised in the captured image; an error when no image was captured.
 */
class ProductsForImageUseCase(
    private val image: BinaryPayload,
    private val scanInfoRepository: ScanRepository
) {
    operator fun invoke(barcode: String?, recognitionVersion: String) = backgroundData {
        val bytes = image.readImage() ?: return@backgroundData Result.error<ProductsForImage>(1, "No image", null)
        scanInfoRepository.getProductsForImage(bytes, barcode, recognitionVersion)
    }
}
