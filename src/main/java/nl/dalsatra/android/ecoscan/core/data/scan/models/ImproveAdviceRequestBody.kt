/*
 * Holds five required, non-null strings that map to JSON keys of the same names. Equality and copy
 * come from the data class, and it extends BaseRequestBody.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class ImproveAdviceRequestBody(
    @field:Json(name = "functionality") val functionality: String,
    @field:Json(name = "deviceId") val deviceId: String,
    @field:Json(name = "uniqueId") val uniqueId: String,
    @field:Json(name = "email") val email: String,
    @field:Json(name = "message") val message: String
) : BaseRequestBody()
