/*
 * Pairs an optional title with an optional description; both are mutable and nullable but have no
 * defaults.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecognitionSummary(
  @field:Json(name = "description") var description: String?,
  @field:Json(name = "title") var title: String?
)
