/*
 * Sends requests to a webservice through a crypto session and turns the replies into NetworkResult
 * values. secureRequest sets up a session when none is held, posts the serialized body with
 * endpoint and version, and parses a successful reply into the caller's class. Error replies clear
 * the session id and are decrypted with the stored session key, and status 2030 retries the
 * request. The resetAttempts counter is shared by the reset path and the retry check.
 */
package unnamed

import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.SocketTimeoutException
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import nl.dalsatra.android.core.data.network.models.ErrorResponse
import nl.dalsatra.android.core.data.network.models.NetworkResult
import nl.dalsatra.android.core.data.network.models.bodies.CryptoSessionRequestBody
import nl.dalsatra.android.core.data.network.models.bodies.WebserviceRequestBody
import nl.dalsatra.android.core.data.network.models.wrapper.SecureResponse

class RemoteWebserviceRepository(
    private val webserviceApi: SecureApi,
    private val encryptionService: EncryptionService,
    private val moshi: Moshi
) : WebserviceRepository {

    /**
     * Counts session resets since the last successful request, which sets it back to 0, so attempts
     * 0 through 5 go ahead: at most six resets in a row.
     */
    private var resetAttempts = 0

    /**
     * The Boolean from createCryptoSession is dropped, so a rejected session just leaves the id
     * unset; exceptions other than the three caught here reach secureRequest.
     */
    private suspend fun resetCryptoSession() {
        if (resetAttempts > 5) {
            return
        } else {
            resetAttempts++
            CryptoSessionHolder.setSessionId(null)
            // A failed session setup is ignored here
            try {
                createCryptoSession()
            } catch (e: SocketTimeoutException) {

            } catch (e: CryptoException) {

            } catch (e: IOException) {

            }
        }
    }

    /**
     * Returns true only when the server answers successfully and echoes the same authentication
     * answer; the session key is stored before that check, so it stays set even when false is
     * returned.
     */
    private suspend fun createCryptoSession(): Boolean {

        val sessionId = encryptionService.generateKey()
            ?: throw CryptoException(ErrorCodes.defaultCode(), "error_message_invalid_crypto_session", false)

        CryptoSessionHolder.setSessionKey(sessionId)

        // A second generated key is the challenge the server must send back unchanged.
        val authenticationAnswer = encryptionService.generateKey()
            ?: throw CryptoException(ErrorCodes.defaultCode(), "error_message_invalid_crypto_session", false)

        val body =
            CryptoSessionRequestBody(sessionId, authenticationAnswer)

        val response = webserviceApi.createCryptoSession(body)

        if (response.isSuccessful()) {
            val responseBody = response.body()

            if (responseBody != null && authenticationAnswer == responseBody.authenticationAnswer) {
                CryptoSessionHolder.setSessionId(responseBody.cryptoSessionId)
                return true
            }
        }

        return false
    }

    override suspend fun <T : BaseResponseBody> secureRequest(
        endpoint: String,
        version: String,
        requestBody: BaseRequestBody,
        responseClass: Class<T>
    ): NetworkResult<T> {
        AppLogger.debug("secureRequest")
        try {
            // Both branches serialize alike; a missing session is only reset first.
            val serializedRequestBody =
                if (!CryptoSessionHolder.hasSession()) {
                    resetCryptoSession()
                    moshi.adapter(requestBody.javaClass).toJson(requestBody)
                } else {
                    moshi.adapter(requestBody.javaClass).toJson(requestBody)
                }
            val request =
                WebserviceRequestBody(endpoint, version, serializedRequestBody)
            val response = webserviceApi.sendSecureRequest(request)
            if (response.isSuccessful()) {
                // Any successful response zeroes the counter, giving the next 2030 error a full
                // set of resets.
                resetAttempts = 0
                val webserviceResponse = response.body()
                // A null response body fails the non-null assertion and ends in the catch-all
                // below, which returns an empty result.
                var serializedResponseBody =
                    moshi.adapter(responseClass)
                        .fromJson(webserviceResponse!!.body)

                return NetworkResult(serializedResponseBody)
            } else {
                // The session id is cleared on every error before the body is read; a null error
                // body becomes a ServerException.
                val errorBody = CryptoSessionHolder.setSessionId(null).let {
                    response.errorBody()
                } ?: throw ServerException(ErrorResponse(ErrorCodes.defaultCode(), "", false))
                val secureOutput = moshi.adapter(SecureResponse::class.java)
                    .fromJson(errorBody.string())
                if (secureOutput?.body == null) {
                    throw ServerException(ErrorResponse(ErrorCodes.defaultCode(), "", false))
                }
                // Decryption needs both the IV from the reply and the stored session key; without
                // either, or when decryption or parsing yields null, control falls through to the
                // empty result.
                val sessionId = CryptoSessionHolder.getSessionKey()
                if (secureOutput.initializationVector != null && sessionId != null) {
                    encryptionService.decrypt(
                        secureOutput.body,
                        sessionId,
                        secureOutput.initializationVector
                    ).let {
                        val errorAdapter = moshi.adapter(ErrorResponse::class.java)

                        if (it != null) {
                            val data = errorAdapter.fromJson(it)

                            if (data != null) {
                                val statusCode = data.statusCode

                                // Status 2030 retries the whole request while resets are left.
                                // The session id was cleared above, so the retry first sets up a
                                // new session.
                                if (statusCode == null || statusCode != 2030 || resetAttempts > 5) {
                                    throw ServerException(data)
                                } else {
                                    // With resetAttempts at 5 the check passes, the retry's reset
                                    // raises it to 6, and a further 2030 then fails the check and
                                    // throws.
                                    return secureRequest(
                                        endpoint,
                                        version,
                                        requestBody,
                                        responseClass
                                    )
                                }
                            }
                        }
                    }
                }
                return NetworkResult()
            }
        } catch (e: NetworkException) {
            // NetworkException maps to a result with code 401 and its message; the
            // ServerExceptions thrown above land here or in the catch-all, depending on their
            // type.
            return NetworkResult(
                null,
                ErrorResponse(401, e.message, true)
            )
        } catch (e: Exception) {
            // Every other exception is logged and yields an empty NetworkResult, so secureRequest
            // rethrows no Exception to its caller.
            AppLogger.error(e, "Receive a network error")
            return NetworkResult()
        }
    }

}
