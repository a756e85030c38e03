/*
 * Request body serialized by Moshi with two required strings and a millisecond timestamp that
 * defaults to the clock reading at construction; @Keep keeps it through code shrinking.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class CryptoSessionRequestBody(
    @Json(name = "sessionKey")
    val sessionKey: String,
    @Json(name = "challenge")
    val challenge: String,
    @Json(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis()
) : BaseRequestBody()
