package nl.dalsatra.android.core.data.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error response from API when something goes wrong.
 *
 * @property statusCode Status code from API
 * @property statusMessage Error message from API
 * @property isShowMessage Have to show message to user
 */
@JsonClass(generateAdapter = true)
@Keep
data class ErrorResponse(
        @Json(name = "statusCode")
        val statusCode: Int? = 0,

        @Json(name = "statusMessage")
        val statusMessage: String? = null,

        @Json(name = "showMessage")
        var isShowMessage: Boolean? = null
) : BaseResponseBody()
