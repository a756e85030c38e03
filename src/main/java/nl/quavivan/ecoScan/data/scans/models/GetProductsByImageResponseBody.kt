/*
 * Holds the result of an image-based product lookup: a required id and product list, plus an
 * optional image URL, titles and toast message, each read from the JSON name in its @Json
 * annotation.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetProductsByImageResponseBody(
  @field:Json(name = "id") val id: Long,
  @field:Json(name = "imageUrl") val imageUrl: String?,
  @field:Json(name = "products") val products: List<Product>,
  @field:Json(name = "subTitle") val subTitle: String?,
  @field:Json(name = "title") val title: String?,
  @field:Json(name = "toastMessage") val toastMessage: ToastMessage?
) : BaseResponseBody()
