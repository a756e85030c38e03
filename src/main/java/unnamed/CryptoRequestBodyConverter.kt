package unnamed

import com.squareup.moshi.JsonAdapter
import nl.dalsatra.android.core.data.network.models.wrapper.CryptoSessionRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Encrypts the body under the server's public key (there is no session yet) and wraps it in a
 * CryptoSessionRequest with this client's id and version.
 */
class CryptoRequestBodyConverter(
    private val requestAdapter: JsonAdapter<Any>,
    private val encryptedRequestAdapter: JsonAdapter<CryptoSessionRequest>,
    private val encryptionService: EncryptionService,
    private val settings: AppSettings
) : Converter<Any, RequestBody> {

    override fun convert(value: Any): RequestBody {
        val body = encryptionService.encryptWithPublicKey(requestAdapter.toJson(value), settings.serverPublicKey)
            ?: throw CryptoException(ErrorCodes.defaultCode(), "error_message_invalid_crypto_session", false)
        val request = CryptoSessionRequest(body, settings.clientId, settings.clientVersion)
        return encryptedRequestAdapter.toJson(request).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
