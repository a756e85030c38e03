/*
 * Request payload carrying only the email for a password reset, serialized as a single JSON key by
 * a generated Moshi adapter.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ForgotPasswordRequestBody(
    @Json(name = "email")
    val email: String
) : BaseRequestBody()
