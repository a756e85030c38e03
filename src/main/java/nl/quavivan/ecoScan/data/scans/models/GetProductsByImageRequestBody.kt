/*
 * Holds the request that looks up products from an image; its JSON adapter uses the names given in
 * each @Json annotation.
 */
package nl.quavivan.ecoScan.data.scans.models

import androidx.annotation.Keep
import nl.dalsatra.android.core.data.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetProductsByImageRequestBody(
  @field:Json(name = "userId") val userId: Long,
  @field:Json(name = "deviceId") val deviceId: String,
  @field:Json(name = "barcode") val barcode: String?,
  @field:Json(name = "image") val image: ByteArray,
  @field:Json(name = "privacyType") val privacyType: String,
  @field:Json(name = "recognitionVersion") val recognitionVersion: String
) : BaseRequestBody() {

  // Only userId, deviceId and the image content take part in equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    
    if (other?.javaClass != javaClass) return false

    other as GetProductsByImageRequestBody

    if (userId != other.userId) return false
    if (deviceId != other.deviceId) return false
    // contentEquals compares the image bytes themselves, whereas default data-class equality would
    // compare ByteArray references, so requests with identical images would differ.
    if (!image.contentEquals(other.image)) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the same three fields as equals, so requests that compare equal also hash equal; change
    // both methods together.
    var result = userId.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + image.contentHashCode()
    return result
  }
}
