/*
 * Response payload with a required, non-null list of ScanStatisticsCategory entries under the key
 * statistics, based on BaseResponseBody.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class GetUserScanStatisticsResponseBody(
   @Json(name = "statistics")
   val statistics: List<ScanStatisticsCategory>,
) : BaseResponseBody() {}
