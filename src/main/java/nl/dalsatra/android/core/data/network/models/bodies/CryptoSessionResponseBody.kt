/*
 * Response body serialized by Moshi with two optional strings, each defaulting to null so either
 * may be absent from the JSON; @Keep keeps it through shrinking.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class CryptoSessionResponseBody(
    @Json(name = "authenticationAnswer")
    val authenticationAnswer: String? = null,
    @Json(name = "cryptoSessionId")
    val cryptoSessionId: String? = null
) : BaseResponseBody()
