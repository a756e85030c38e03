/*
 * Holds a toast's optional message and title, read from or written to JSON by Moshi.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
      generateAdapter = true
)
data class ToastMessage(
   @Json(name = "message")
   val message: String?,
   
   @Json(name = "title")
   val title: String?
)
