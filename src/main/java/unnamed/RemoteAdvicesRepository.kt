/*
 * Implements AdvicesRepository by sending image, barcode and feedback requests through
 * WebserviceRepository.secureRequest. The device id and push token come from the two data
 * repositories. Each public method builds a request body, awaits the network result and turns it
 * into a Result. That Result is either a mapped success, the server's status code with a message,
 * or code 100000 with no message when nothing usable came back. The private mappers turn response
 * bodies into ValidationResult, RecognitionResult and SummaryResult, replacing missing strings and
 * lists with empty ones, and the class keeps no state between calls.
 */
package unnamed

import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.data.scan.models.ImproveAdviceRequestBody
import nl.dalsatra.android.ecoscan.core.data.scan.models.ImproveAdviceResponseBody
import nl.dalsatra.android.ecoscan.core.data.scan.models.RecognitionSummary
import nl.dalsatra.android.ecoscan.core.data.scan.models.ValidateBarcodeRequestBody
import nl.dalsatra.android.ecoscan.core.data.scan.models.ValidateBarcodeResponseBody
import nl.dalsatra.android.ecoscan.core.data.scan.models.ValidateImageRequestBody
import nl.dalsatra.android.ecoscan.core.data.scan.models.ValidateImageResponseBody
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget

class RemoteAdvicesRepository(
        private val pushNotificationDataRepository: PushNotificationDataRepository,
        private val userScanDataRepository: UserScanDataRepository,
        private val webserviceRepository: WebserviceRepository
) : AdvicesRepository {

    /**
     * Echoes the barcode the caller requested rather than reading one from the response, and takes
     * recognition from the server's barcodeRecognised flag, so a barcode can count as recognised
     * while its ingredient list is empty.
     */
    private fun mapBarcodeResponse(
            requestedBarcode: String,
            data: ValidateBarcodeResponseBody
    ) = ValidationResult(
            imageUrl = data.imageUrl,
            barcode = requestedBarcode,
            wasRecognised = data.barcodeRecognised,
            title = data.title,
            ingredients = data.imageRecognitions?.map { mapImageRecognition(it) } ?: emptyList(),
            toastMessage = data.toastMessage?.message
    )

    /**
     * Derives recognition from the response itself: it is true only when imageRecognitions is
     * non-null and non-empty, so a null list gives false; the response's uniqueId fills the
     * barcode field, or an empty string when it is absent.
     */
    private fun mapImageResponse(data: ValidateImageResponseBody) = ValidationResult(
            imageUrl = data.imageUrl,
            barcode = data.uniqueId ?: "",
            wasRecognised = data.imageRecognitions?.isNotEmpty() ?: false,
            title = data.title,
            ingredients = data.imageRecognitions?.map { mapImageRecognition(it) } ?: emptyList(),
            toastMessage = data.toastMessage?.message
    )

    /**
     * Maps one recognition entry: name, subtitle, images and summaries fall back to empty values,
     * while category and confidence pass through as given.
     */
    private fun mapImageRecognition(
            data: nl.dalsatra.android.ecoscan.core.data.scan.models.ImageRecognition
    ) = RecognitionResult(
            name = data.name ?: "",
            category = data.productCategory,
            title = data.subTitle ?: "",
            images = data.images ?: emptyList(),
            confidence = data.confidence,
            summaries = data.summary?.map { mapRecognitionSummary(it) } ?: emptyList()
    )

    /**
     * A missing title or description becomes an empty string.
     */
    private fun mapRecognitionSummary(data: RecognitionSummary) = SummaryResult(
            title = data.title ?: "",
            description = data.description ?: ""
    )

    /**
     * Sends the image bytes with the optional barcode; a null userId is sent as an empty string.
     */
    override suspend fun validateImage(
            imageBytes: ByteArray,
            barcode: String?,
            recognitionType: String,
            scanTarget: ScanTarget
    ): Result<ValidationResult> {
        // Unlike validateBarcode, this request also sends the user token as its privacy type.
        return webserviceRepository.secureRequest(
                endpoint = "imageRecognition/validateImageCall",
                version = "1.0.0",
                requestBody = ValidateImageRequestBody(
                        image = imageBytes,
                        fcmToken = pushNotificationDataRepository.pushToken,
                        deviceId = userScanDataRepository.userId.orEmpty(),
                        privacyType = userScanDataRepository.token,
                        barcode = barcode,
                        recognitionType = recognitionType,
                        returnType = scanTarget.name
                ),
                responseClass = ValidateImageResponseBody::class.java
        ).let { networkResult ->
            when {
                // A success without a response body still fails, as code 100000 with a null
                // message.
                networkResult.isSuccess -> (
                        (networkResult.response
                                ?.let { mapImageResponse(it) })
                                ?.let { Result.success(it) })
                        ?: Result.error(100000, null)
                // Server errors keep their status code; the server's message is used only when
                // isShowMessage is true, otherwise a generic text replaces it, for example Error
                // 404 for status 404.
                networkResult.errorResponse != null -> {
                    networkResult.errorResponse?.run {
                        when (isShowMessage) {
                            true -> Result.error(statusCode, statusMessage ?: "")
                            else -> Result.error(statusCode, "Error $statusCode")
                        }
                    }
                            ?: Result.error(100000, null)

                }
                else -> Result.error(100000, null)
            }
        }
    }

    /**
     * Unlike validateImage, this passes userId as it is, so the body may carry a null device id,
     * and it sends no image or privacy type.
     */
    override suspend fun validateBarcode(
            barcode: String,
            format: BarcodeFormat,
            recognitionType: String,
            scanTarget: ScanTarget
    ): Result<ValidationResult> {
        return webserviceRepository.secureRequest(
                endpoint = "imageRecognition/validateBarcodeCall",
                version = "1.0.0",
                requestBody = ValidateBarcodeRequestBody(
                        barcode = barcode,
                        barcodeFormat = format.systemName,
                        deviceId = userScanDataRepository.userId,
                        fcmToken = pushNotificationDataRepository.pushToken,
                        recognitionType = recognitionType,
                        returnType = scanTarget.name
                ),
                responseClass = ValidateBarcodeResponseBody::class.java
        ).let { networkResult ->
            when {
                networkResult.isSuccess -> (
                        networkResult.response?.let {
                            // Passes the barcode the caller asked about, since the mapper takes it
                            // from here and not from the response.
                            mapBarcodeResponse(requestedBarcode = barcode, data = it)
                        }
                                ?.let { result ->
                                    Result.success(result)
                                }) ?: Result.error(100000, null)
                // Uses the same error mapping as validateImage, so a hidden message becomes Error
                // followed by the status code.
                networkResult.errorResponse != null -> {
                    networkResult.errorResponse?.run {
                        when (isShowMessage) {
                            true -> Result.error(statusCode, statusMessage ?: "")
                            else -> Result.error(statusCode, "Error $statusCode")
                        }
                    }
                            ?: Result.error(100000, null)
                }
                else -> Result.error(100000, null)
            }
        }
    }

    /**
     * uniqueId names the validated result the feedback is about.
     */
    override suspend fun improveProduct(
            scanMode: ScanMode,
            uniqueId: String,
            email: String,
            message: String
    ): Result<Boolean> {
        // Sends the scan mode's name as the functionality, with the contact email and message; a
        // missing userId is sent as an empty string.
        return webserviceRepository.secureRequest(
                endpoint = "imageRecognition/improveProductCall",
                version = "1.0.0",
                requestBody = ImproveAdviceRequestBody(
                        functionality = scanMode.name,
                        deviceId = userScanDataRepository.userId.orEmpty(),
                        uniqueId = uniqueId,
                        email = email,
                        message = message
                ),
                responseClass = ImproveAdviceResponseBody::class.java
        ).let { networkResult ->
            when {
                // Only the presence of a response body matters here; its contents are never read,
                // and a success always carries true.
                networkResult.isSuccess -> networkResult.response?.let { Result.success(true) }
                        ?: Result.error(100000, null)
                networkResult.errorResponse != null -> {
                    networkResult.errorResponse?.run {
                        when (isShowMessage) {
                            // Unlike the validation calls, a shown message may stay null, and a
                            // hidden one is null instead of becoming Error plus the code.
                            true -> Result.error(statusCode, statusMessage)
                            else -> Result.error(statusCode, null)
                        }
                    }
                            ?: Result.error(100000, null)
                }
                else -> Result.error(100000, null)
            }
        }
    }

    companion object
}
