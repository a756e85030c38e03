package nl.dalsatra.android.core.data.network.models.wrapper

import unnamed.ki1
import unnamed.kj1
import unnamed.ow3
import unnamed.v83
import unnamed.x42
import unnamed.yi1

class CryptoSessionRequestJsonAdapter(
    moshi: x42
) : ki1<CryptoSessionRequest>() {
    /**
     * The order here sets the branch numbers below: 0 body, 1 clientId, 2 clientVersion.
     */
    private val options: yi1.a = yi1.a.a("body", "clientId", "clientVersion")
    /**
     * This one String adapter reads and writes all three fields, even though it is built under the
     * name body.
     */
    private val stringAdapter: ki1<String> =
        moshi.f(String::class.java, v83.b(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(CryptoSessionRequest)"

    override fun c(reader: yi1): CryptoSessionRequest {
        var body: String? = null
        var clientId: String? = null
        var clientVersion: String? = null
        reader.h()
        while (reader.m()) {
            // If a key repeats, the last value read is kept.
            when (reader.z0(options)) {
                -1 -> {
                    reader.V0()
                    reader.a1()
                }
                // A null value for a present key throws here. A key that is missing altogether
                // throws after the loop.
                0 -> body =
                    stringAdapter.c(reader) ?: throw ow3.t("body", "body", reader)
                1 -> clientId =
                    stringAdapter.c(reader) ?: throw ow3.t("clientId", "clientId", reader)
                2 -> clientVersion =
                    stringAdapter.c(reader) ?: throw ow3.t("clientVersion", "clientVersion", reader)
            }
        }
        reader.k()
        return CryptoSessionRequest(
            body = body ?: throw ow3.l("body", "body", reader),
            clientId = clientId ?: throw ow3.l("clientId", "clientId", reader),
            clientVersion = clientVersion ?: throw ow3.l("clientVersion", "clientVersion", reader)
        )
    }

    override fun k(writer: kj1, value_: CryptoSessionRequest?) {
        // A null input throws rather than producing null JSON.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.s("body")
        stringAdapter.k(writer, value_.body)
        writer.s("clientId")
        stringAdapter.k(writer, value_.clientId)
        writer.s("clientVersion")
        stringAdapter.k(writer, value_.clientVersion)
        writer.l()
    }
}
