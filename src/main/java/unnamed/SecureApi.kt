/*
 * Retrofit endpoints for the secure webservice: a general request call and a crypto session call.
 * Both suspend and return the raw Response, so callers check the HTTP status themselves.
 */
package unnamed

import nl.dalsatra.android.core.data.network.models.bodies.CryptoSessionRequestBody
import nl.dalsatra.android.core.data.network.models.bodies.CryptoSessionResponseBody
import nl.dalsatra.android.core.data.network.models.bodies.WebserviceRequestBody
import nl.dalsatra.android.core.data.network.models.bodies.WebserviceResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SecureApi {
    /**
     * Both paths are relative to the Retrofit base URL.
     */
    @POST("dilbert/secureRequest")
    suspend fun sendSecureRequest(@Body requestBody: WebserviceRequestBody): Response<WebserviceResponseBody>

    /**
     * Marked Encrypted, unlike sendSecureRequest.
     */
    @POST("dilbert/createCryptoSession")
    @Encrypted
    suspend fun createCryptoSession(@Body requestBody: CryptoSessionRequestBody): Response<CryptoSessionResponseBody>
}
