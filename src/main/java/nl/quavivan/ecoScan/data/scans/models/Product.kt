/*
 * Product entry read from JSON. localizedName, synonyms and systemName must be present and
 * non-null, while productCategory and popularity may be null.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Product(
   @Json(name = "localizedName")
   val localizedName: String,

   @Json(name = "productCategory")
   val productCategory: String?,

   @Json(name = "popularity")
   val popularity: Int?,

   @Json(name = "synonyms")
   val synonyms: List<String>,

   @Json(name = "systemName")
   val systemName: String,
)
