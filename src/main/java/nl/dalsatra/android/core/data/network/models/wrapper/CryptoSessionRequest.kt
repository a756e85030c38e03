/*
 * Three required string fields sent as a JSON object; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CryptoSessionRequest(
    @field:Json(name = "body")
    val body: String,
    @field:Json(name = "clientId")
    val clientId: String,
    @field:Json(name = "clientVersion")
    val clientVersion: String
)
