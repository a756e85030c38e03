/*
 * Request payload for image validation, read and written by ValidateImageRequestBodyJsonAdapter.
 * Only fcmToken and barcode may be null. Because image is a ByteArray, the data class equals
 * compares it by reference.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.dalsatra.android.core.data.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
@Keep
data class ValidateImageRequestBody(

    @field:Json(name = "image")
    val image: ByteArray,

    @field:Json(name = "fcmToken")
    val fcmToken: String?,

    @field:Json(name = "deviceId")
    val deviceId: String,

    @field:Json(name = "privacyType")
    val privacyType: String,

    @field:Json(name = "barcode")
    val barcode: String?,

    @field:Json(name = "recognitionType")
    val recognitionType: String,

    @field:Json(name = "returnType")
    val returnType: String

) : BaseRequestBody()
