/*
 * Response payload carrying a single success flag, read from JSON by a generated Moshi adapter and
 * kept intact by @Keep.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CheckAuthenticationUserDeviceResponseBody(
    @Json(name = "success")
    val success: Boolean
) : BaseResponseBody()
