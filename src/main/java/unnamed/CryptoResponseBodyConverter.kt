/*
 * Turns an encrypted envelope back into the declared type, throwing one CryptoException whenever a
 * step yields nothing.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import nl.dalsatra.android.core.data.network.models.wrapper.CryptoSessionResponse
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Decrypts a CryptoSessionResponse with the session key the client sent and reads the plaintext as
 * the declared type.
 */
class CryptoResponseBodyConverter(
    private val responseAdapter: JsonAdapter<Any>,
    private val encryptedResponseAdapter: JsonAdapter<CryptoSessionResponse>,
    private val encryptionService: EncryptionService
) : Converter<ResponseBody, Any> {

    /**
     * use closes the body whether decoding returns or throws.
     */
    override fun convert(value: ResponseBody): Any = value.use {
        val response = encryptedResponseAdapter.fromJson(it.source())
        // Read from the process-wide holder on each call, so without a session no response can be
        // decoded.
        val key = CryptoSessionHolder.getSessionKey()
        val json = if (response != null && key != null) {
            encryptionService.decrypt(response.body, key, response.initializationVector)
        } else {
            null
        }
        // A missing envelope, absent key, failed decryption or null parse all end in the same
        // exception.
        json?.let(responseAdapter::fromJson)
            ?: throw CryptoException(ErrorCodes.defaultCode(), "error_message_invalid_crypto_session", false)
    }
}
