package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import unnamed.ji1
import unnamed.li1

/**
 * The JSON keys equal the property names and must match the adapter's options list.
 */
@Keep
@li1(generateAdapter = true)
data class CryptoSessionRequest(
    @field:ji1(name = "body")
    val body: String,
    @field:ji1(name = "clientId")
    val clientId: String,
    @field:ji1(name = "clientVersion")
    val clientVersion: String
)
