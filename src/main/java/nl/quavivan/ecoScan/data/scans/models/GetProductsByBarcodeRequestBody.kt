/*
 * Request body holding a user id plus four strings about a device and a barcode; each property
 * maps to the identically named JSON key, and none is nullable.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
@Keep
data class GetProductsByBarcodeRequestBody(
    @Json(name = "userId") val userId: Long,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "barcode") val barcode: String,
    @Json(name = "barcodeFormat") val barcodeFormat: String,
    @Json(name = "recognitionType") val recognitionType: String
) : BaseRequestBody()
