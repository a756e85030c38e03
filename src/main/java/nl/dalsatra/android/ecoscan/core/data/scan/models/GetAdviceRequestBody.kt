/*
 * Request body carrying one advice ID, which Moshi serializes under the JSON key adviceId through
 * a generated adapter.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetAdviceRequestBody(@field:Json(name = "adviceId") val adviceId: String) :
    BaseRequestBody()
