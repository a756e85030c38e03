/*
 * Holds a barcode validation response; every property has a default, so an instance built with no
 * arguments reports an unrecognised barcode with no image recognitions, title, image URL or toast.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class ValidateBarcodeResponseBody(
    @Json(name = "title") val title: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "barcodeRecognised") val barcodeRecognised: Boolean = false,
    @Json(name = "imageRecognitions") val imageRecognitions: List<ImageRecognition> = emptyList(),
    @Json(name = "toastMessage") val toastMessage: ToastMessage? = null,
) : BaseResponseBody()
