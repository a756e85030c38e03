/*
 * Response mapped by Moshi that holds a required integer statusCode and a string body, and is also
 * Serializable.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class WebserviceResponseBody(
    @Json(name = "statusCode")
    val statusCode: Int,
    @Json(name = "body")
    val body: String
) : Serializable
