/*
 * Per-client upgrade rule: the JSON key minimal_app_code fills minimalAppCodeAndroid, alongside
 * client_id and language-tagged messages.
 */
package nl.dalsatra.android.core.data.network.models.s3

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Upgrade(
  @Json(name = "client_id")
  val clientId: String,
  @Json(name="minimal_app_code")
  val minimalAppCodeAndroid: Int,
  @Json(name="messages")
  val messages: List<MaintenanceMessage>
)
