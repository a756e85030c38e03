/*
 * Empty response type for the password reset call, declaring no properties beyond those of
 * BaseResponseBody.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseResponseBody
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ForgotPasswordResponseBody : BaseResponseBody()
