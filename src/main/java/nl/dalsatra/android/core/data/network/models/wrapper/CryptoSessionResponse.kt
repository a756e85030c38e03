/*
 * Three required string fields read from a JSON response object; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CryptoSessionResponse(
    @field:Json(name = "body")
    val body: String,
    @field:Json(name = "initializationVector")
    val initializationVector: String,
    @field:Json(name = "statusCode")
    val statusCode: String
)
