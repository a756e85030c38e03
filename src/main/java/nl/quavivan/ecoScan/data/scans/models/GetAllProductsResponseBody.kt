/*
 * Moshi-mapped response wrapping a required products list, read from the JSON key products and
 * extending BaseResponseBody.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class GetAllProductsResponseBody(
    @Json(name = "products") val products: List<Product>
) : BaseResponseBody()
