/*
 * Carries a barcode validation request: the scanned value and its format, the recognition and
 * return types, and optional device and push-token identifiers, each bound to a same-named JSON
 * key.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
@Keep
data class ValidateBarcodeRequestBody(
    @Json(name = "barcode") val barcode: String,
    @Json(name = "barcodeFormat") val barcodeFormat: String,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "fcmToken") val fcmToken: String?,
    @Json(name = "recognitionType") val recognitionType: String,
    @Json(name = "returnType") val returnType: String,
) : BaseRequestBody()
