/*
 * Turns an encrypted JSON envelope from a Retrofit response body into a WebserviceResponseBody, or
 * throws ServerException. The envelope is parsed with dataAdapter. When it has a body and an
 * initialization vector, and CryptoSessionHolder holds a session key, encryptionService decrypts
 * the body. Only a status code of 0 with non-empty decrypted JSON yields a result. A non-zero code
 * with JSON is parsed as an ErrorResponse. Every other case throws a generic unknown-error
 * ErrorResponse.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import java.io.IOException
import nl.dalsatra.android.core.data.network.models.ErrorResponse
import nl.dalsatra.android.core.data.network.models.bodies.WebserviceResponseBody
import nl.dalsatra.android.core.data.network.models.wrapper.SecureResponse
import okhttp3.ResponseBody
import retrofit2.Converter

class WebserviceResponseBodyConverter(
    private val dataAdapter: JsonAdapter<SecureResponse>,
    private val errorResponseAdapter: JsonAdapter<ErrorResponse>,
    private val encryptionService: EncryptionService
) : Converter<ResponseBody, WebserviceResponseBody> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): WebserviceResponseBody? {
        // The envelope is read whole, so the body is closed here on every way out.
        val secureResponse = value.use { dataAdapter.fromJson(it.source()) }
        // A missing envelope, body, session key or IV skips decryption and falls through to the
        // status-code error below.
        if (secureResponse != null && secureResponse.body != null && CryptoSessionHolder.getSessionKey() != null && secureResponse.initializationVector != null) {
            val json = encryptionService.decrypt(
                secureResponse.body,
                CryptoSessionHolder.getSessionKey()!!,
                secureResponse.initializationVector
            )
            try {
                // Example: statusCode 0 with decrypted JSON returns that JSON; statusCode 0 with
                // null or empty JSON throws an error carrying code 0.
                if (secureResponse.statusCode == 0 && json != null && !json.isEmpty()) {
                    return WebserviceResponseBody(secureResponse.statusCode, json)
                } else {
                    if (json != null && !json.isEmpty()) {
                        var errorResponse: ErrorResponse? = errorResponseAdapter.fromJson(json)
                        // An error body that parses to null is replaced by the unknown-error code,
                        // so the thrown exception always carries an ErrorResponse.
                        if (errorResponse == null) {
                            errorResponse = ErrorResponse(
                                NetworkErrorCodes.unknownErrorCode(),
                                "error_message_unknown_network_error",
                                true
                            )
                        }
                        throw ServerException(errorResponse)
                    }
                    throw ServerException(
                        ErrorResponse(
                            secureResponse.statusCode,
                            "error_message_unknown_network_error",
                            true
                        )
                    )
                }
            } finally {
                value.close()
            }
        }
        if (secureResponse != null) {
            throw ServerException(
                ErrorResponse(
                    secureResponse.statusCode,
                    "error_message_unknown_network_error",
                    true
                )
            )
        } else {
            throw ServerException(
                ErrorResponse(
                    NetworkErrorCodes.unknownErrorCode(),
                    "error_message_unknown_network_error",
                    true
                )
            )
        }
    }

}
