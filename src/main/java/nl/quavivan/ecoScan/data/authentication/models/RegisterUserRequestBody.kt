/*
 * Carries the registration request: device details, email, password and optional first and last
 * names, which Moshi serializes through RegisterUserRequestBodyJsonAdapter using the JSON keys
 * given.
 */
package nl.quavivan.ecoScan.data.authentication.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@Keep
@JsonClass(generateAdapter = true)
data class RegisterUserRequestBody(
    @Json(name = "deviceInfo") val deviceInfo: DeviceInfo,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "password") val password: String,
) : BaseRequestBody()
