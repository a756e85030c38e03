/*
 * Empty response type for a push-token update, read by
 * UpdatePushNotificationTokenResponseBodyJsonAdapter and kept from code shrinking.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class UpdatePushNotificationTokenResponseBody : BaseResponseBody()
