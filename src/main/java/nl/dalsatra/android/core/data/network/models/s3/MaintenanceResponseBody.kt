/*
 * Top-level response holding the maintenance state and the upgrade entries, declared as a
 * BaseResponseBody subtype with a Moshi-generated adapter.
 */
package nl.dalsatra.android.core.data.network.models.s3

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class MaintenanceResponseBody(
  @Json(name = "maintenance")
  val maintenance: Maintenance,
  @Json(name = "upgrades")
  val upgrades: List<Upgrade>
) : BaseResponseBody()
