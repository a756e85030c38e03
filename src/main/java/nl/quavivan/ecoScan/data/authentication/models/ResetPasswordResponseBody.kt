/*
 * Password reset response with no properties; its JSON form is an empty object.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
class ResetPasswordResponseBody : BaseResponseBody()
