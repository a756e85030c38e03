/*
 * Response body for an advice lookup. Every field is nullable and defaults to null, so any subset
 * of the five JSON keys produces a valid instance.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetAdviceResponseBody(
  @field:Json(name = "title") val title: String? = null,
  @field:Json(name = "imageRecognitions") val imageRecognitions: List<ImageRecognition>? = null,
  @field:Json(name = "imageUrl") val imageUrl: String? = null,
  @field:Json(name = "toastMessage") val toastMessage: ToastMessage? = null,
  @field:Json(name = "uniqueId") val uniqueId: String? = null
) : BaseResponseBody()
