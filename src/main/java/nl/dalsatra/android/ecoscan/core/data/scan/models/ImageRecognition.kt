/*
 * Holds one recognition result read from JSON: a required confidence score plus optional images,
 * name, product category, subtitle and summary entries, each null when its key is absent.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ImageRecognition(
  @field:Json(name = "confidence") val confidence: Float,
  @field:Json(name = "images") val images: List<String>? = null,
  @field:Json(name = "name") val name: String? = null,
  @field:Json(name = "productCategory") val productCategory: String? = null,
  @field:Json(name = "subTitle") val subTitle: String? = null,
  @field:Json(name = "summary") val summary: List<RecognitionSummary>? = null
)
