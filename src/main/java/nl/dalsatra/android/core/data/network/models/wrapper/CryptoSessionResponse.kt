package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import unnamed.ji1
import unnamed.li1

/**
 * The JSON keys equal the property names. statusCode is read as a String, not a number.
 */
@Keep
@li1(generateAdapter = true)
data class CryptoSessionResponse(
    @field:ji1(name = "body")
    val body: String,
    @field:ji1(name = "initializationVector")
    val initializationVector: String,
    @field:ji1(name = "statusCode")
    val statusCode: String
)
