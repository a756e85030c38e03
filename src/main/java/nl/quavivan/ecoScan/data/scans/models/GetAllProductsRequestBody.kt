/*
 * Holds a two-field JSON request payload, a numeric user id and a device id string, and both are
 * required.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class GetAllProductsRequestBody(
    @Json(name = "userId") val userId: Long,
    @Json(name = "deviceId") val deviceId: String
) : BaseRequestBody()
