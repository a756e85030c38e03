/*
 * Carries three required strings serialized as cryptoSessionId, body and initializationVector; the
 * Kotlin property ivCode maps to the initializationVector key.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SecureRequest(@Json(name = "cryptoSessionId") val cryptoSessionId: String,
                         @Json(name = "body") val body: String,
                         @Json(name = "initializationVector") val ivCode: String)
