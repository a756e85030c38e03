/*
 * Maintenance state decoded from JSON: an offline flag plus language-tagged messages, marked Keep
 * against shrinking.
 */
package nl.dalsatra.android.core.data.network.models.s3

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Maintenance(
  @Json(name = "is_offline")
  val isOffline: Boolean,
  @Json(name = "messages")
  val messages: List<MaintenanceMessage>,
)
