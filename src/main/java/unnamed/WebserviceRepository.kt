package unnamed

import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import nl.dalsatra.android.core.data.network.models.NetworkResult

interface WebserviceRepository {
    /**
     * Sends [requestBody] to the call [endpoint] (e.g. "authentication/loginCall") in [version]
     * through the secure wrapper and reads the answer as [responseClass].
     */
    suspend fun <T : BaseResponseBody> secureRequest(
        endpoint: String,
        version: String,
        requestBody: BaseRequestBody,
        responseClass: Class<T>
    ): NetworkResult<T>
}
