package nl.dalsatra.android.core.data.network.models.wrapper

import androidx.annotation.Keep
import unnamed.ji1
import unnamed.li1

/**
 * Every field is required and non-null. timestamp is the only numeric field, a Long. Both versions
 * and all the other fields are Strings.
 */
@Keep
@li1(generateAdapter = true)
data class EnrichedBody(
    @field:ji1(name = "identifier")
    val identifier: String,
    @field:ji1(name = "clientVersion")
    val clientVersion: String,
    @field:ji1(name = "callVersion")
    val callVersion: String,
    @field:ji1(name = "clientId")
    val clientId: String,
    @field:ji1(name = "localeCode")
    val localeCode: String,
    @field:ji1(name = "body")
    val body: String,
    @field:ji1(name = "cryptoSessionId")
    val cryptoSessionId: String,
    @field:ji1(name = "timestamp")
    val timestamp: Long
)
