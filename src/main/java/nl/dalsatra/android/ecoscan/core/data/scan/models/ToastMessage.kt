/*
 * Holds the optional message and title of a toast, both nullable and bound to same-named JSON
 * keys.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ToastMessage(
    @Json(name = "message") val message: String?,
    @Json(name = "title") val title: String?,
)
