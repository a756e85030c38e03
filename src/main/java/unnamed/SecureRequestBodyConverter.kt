package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import nl.dalsatra.android.core.data.network.models.bodies.WebserviceRequestBody
import nl.dalsatra.android.core.data.network.models.wrapper.EnrichedBody
import nl.dalsatra.android.core.data.network.models.wrapper.SecureRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Enriches the call with this client's id, version and locale and the session id, encrypts it with
 * the session key under a fresh IV and sends it as a SecureRequest. Without a session key nothing can
 * be encrypted, so that throws a CryptoException.
 */
class SecureRequestBodyConverter(
    moshi: Moshi,
    private val encryptedServiceRequestAdapter: JsonAdapter<SecureRequest>,
    private val encryptionService: EncryptionService,
    private val wrapperRequestAdapter: JsonAdapter<EnrichedBody>,
    private val settings: AppSettings
) : Converter<WebserviceRequestBody, RequestBody> {

    override fun convert(value: WebserviceRequestBody): RequestBody {
        val key = CryptoSessionHolder.getSessionKey()
            ?: throw CryptoException(ErrorCodes.defaultCode(), "error_message_invalid_crypto_session", false)
        val sessionId = CryptoSessionHolder.getSessionId() ?: ""
        val enrichedBody = EnrichedBody(
            identifier = value.identifier,
            clientVersion = settings.clientVersion,
            callVersion = value.callVersion,
            clientId = settings.clientId,
            localeCode = settings.localeCode,
            body = value.requestBody,
            cryptoSessionId = sessionId,
            timestamp = System.currentTimeMillis()
        )
        val iv = encryptionService.generateIv()
        val body = encryptionService.encrypt(wrapperRequestAdapter.toJson(enrichedBody), key, iv)
            ?: throw CryptoException(ErrorCodes.defaultCode(), "error_message_invalid_crypto_session", false)
        return encryptedServiceRequestAdapter.toJson(SecureRequest(sessionId, body, iv))
            .toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
