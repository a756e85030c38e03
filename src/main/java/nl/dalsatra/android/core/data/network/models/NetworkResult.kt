package nl.dalsatra.android.core.data.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Wrapper class for [BaseResponseBody].
 *
 * @property response With data from [API]
 * @property errorResponse With error messages from [API]
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkResult<T : BaseResponseBody>(
        val response : T? = null,
        val errorResponse : ErrorResponse? = null
) {
  /**
   * Success depends only on response. A non-null errorResponse alongside it still counts as
   * success.
   */
  val isSuccess: Boolean
      get() = (response != null)
}
