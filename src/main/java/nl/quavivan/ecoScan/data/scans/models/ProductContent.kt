/*
 * Pair of optional texts, title and description, mapped to JSON keys of the same names; either may
 * be null.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductContent(
   @Json(name = "title")
   val title: String?,

   @Json(name = "description")
   val description: String?,
)
