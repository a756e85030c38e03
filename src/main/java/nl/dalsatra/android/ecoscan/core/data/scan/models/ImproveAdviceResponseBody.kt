/*
 * A response body with no fields of its own, parsed from any JSON object.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
class ImproveAdviceResponseBody: BaseResponseBody()
