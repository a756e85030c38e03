/*
 * Response wrapper whose three fields all have defaults, so an empty JSON object yields null body,
 * null initializationVector and statusCode 0.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SecureResponse(@Json(name = "body") val body: String? = null,
                          @Json(name = "initializationVector") val initializationVector: String? = null,
                          @Json(name = "statusCode") val statusCode: Int = 0)
