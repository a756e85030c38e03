/*
 * Request envelope serialized by Moshi with three required strings: identifier, callVersion and
 * requestBody. Serializable also lets it pass through Java serialization.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class WebserviceRequestBody(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "callVersion")
    val callVersion: String,
    @Json(name = "requestBody")
    val requestBody: String
) : Serializable
