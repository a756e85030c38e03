/*
 * One maintenance text paired with its language, read from the JSON keys language and message.
 */
package nl.dalsatra.android.core.data.network.models.s3

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MaintenanceMessage(
  @Json(name = "language")
  val language: String,
  @Json(name = "message")
  val message: String
)
