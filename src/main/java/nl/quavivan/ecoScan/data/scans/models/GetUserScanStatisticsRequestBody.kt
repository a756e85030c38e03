/*
 * Request payload with a numeric userId and a non-null deviceId, both sent under JSON keys of the
 * same names, based on BaseRequestBody.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class GetUserScanStatisticsRequestBody(
   @Json(name = "userId")
   val userId: Long,

   @Json(name = "deviceId")
   val deviceId: String,
) : BaseRequestBody()
