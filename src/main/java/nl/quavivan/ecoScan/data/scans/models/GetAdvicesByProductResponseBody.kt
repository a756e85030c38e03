/*
 * Holds a JSON response with a list of product content entries and a list of waste container
 * entries, both non-null.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class GetAdvicesByProductResponseBody(
    @Json(name = "contents") val contents: List<ProductContent>,
    @Json(name = "wasteContainers") val wasteContainers: List<WasteContainer>
) : BaseResponseBody()
