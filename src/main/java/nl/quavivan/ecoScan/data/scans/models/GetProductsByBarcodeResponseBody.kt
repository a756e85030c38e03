/*
 * Response for a barcode: a required id, recognition flag and product list, plus an optional
 * barcode, image URL, title, subtitle and ToastMessage that may be null.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class GetProductsByBarcodeResponseBody(
    @Json(name = "id") val id: Long,
    @Json(name = "barcode") val barcode: String?,
    @Json(name = "barcodeRecognised") val barcodeRecognised: Boolean,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "products") val products: List<Product>,
    @Json(name = "subTitle") val subTitle: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "toastMessage") val toastMessage: ToastMessage?
) : BaseResponseBody()
