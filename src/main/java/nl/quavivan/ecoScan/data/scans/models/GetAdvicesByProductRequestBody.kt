/*
 * Holds the JSON request payload for one scan: a numeric id and user id, a device id, a scan type,
 * an optional scan location and the selected product strings.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class GetAdvicesByProductRequestBody(
    @Json(name = "id") val id: Long,
    @Json(name = "userId") val userId: Long,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "scanType") val scanType: String,
    @Json(name = "scanLocation") val scanLocation: ScanLocation?,
    @Json(name = "selectedProducts") val selectedProducts: List<String>
) : BaseRequestBody()
