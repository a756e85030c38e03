/*
 * Response payload for image validation. Every property defaults to null, so Moshi can build it
 * from a JSON object containing any subset of the five keys, including none. It carries uniqueId
 * where the barcode response has barcodeRecognised.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class ValidateImageResponseBody(

    @field:Json(name = "title")
    val title: String? = null,

    @field:Json(name = "imageUrl")
    val imageUrl: String? = null,

    @field:Json(name = "imageRecognitions")
    val imageRecognitions: List<ImageRecognition>? = null,

    @field:Json(name = "toastMessage")
    val toastMessage: ToastMessage? = null,

    @field:Json(name = "uniqueId")
    val uniqueId: String? = null

) : BaseResponseBody()
