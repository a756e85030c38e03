/*
 * Eight required fields serialized under the same JSON names as the properties; timestamp is the
 * only non-string value, a Long, and @Keep stops shrinking from renaming the class.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EnrichedBody(
    @field:Json(name = "identifier")
    val identifier: String,
    @field:Json(name = "clientVersion")
    val clientVersion: String,
    @field:Json(name = "callVersion")
    val callVersion: String,
    @field:Json(name = "clientId")
    val clientId: String,
    @field:Json(name = "localeCode")
    val localeCode: String,
    @field:Json(name = "body")
    val body: String,
    @field:Json(name = "cryptoSessionId")
    val cryptoSessionId: String,
    @field:Json(name = "timestamp")
    val timestamp: Long
)
