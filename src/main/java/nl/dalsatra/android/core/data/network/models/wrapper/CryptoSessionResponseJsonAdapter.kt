package nl.dalsatra.android.core.data.network.models.wrapper

import unnamed.ki1
import unnamed.kj1
import unnamed.ow3
import unnamed.v83
import unnamed.x42
import unnamed.yi1

class CryptoSessionResponseJsonAdapter(
    moshi: x42
) : ki1<CryptoSessionResponse>() {
    /**
     * The order here sets the branch numbers below: 0 body, 1 initializationVector, 2 statusCode.
     */
    private val options: yi1.a = yi1.a.a("body", "initializationVector", "statusCode")
    /**
     * This one String adapter handles all three fields, even though it is built under the name
     * body.
     */
    private val stringAdapter: ki1<String> =
        moshi.f(String::class.java, v83.b(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(CryptoSessionResponse)"

    override fun c(reader: yi1): CryptoSessionResponse {
        var body: String? = null
        var initializationVector: String? = null
        var statusCode: String? = null
        reader.h()
        while (reader.m()) {
            // If a key repeats, it overwrites the earlier value.
            when (reader.z0(options)) {
                -1 -> {
                    reader.V0()
                    reader.a1()
                }
                0 -> body =
                    stringAdapter.c(reader) ?: throw ow3.t("body", "body", reader)
                // A null value for a present key throws here. A key that never appears throws
                // after the loop.
                1 -> initializationVector = stringAdapter.c(reader)
                    ?: throw ow3.t("initializationVector", "initializationVector", reader)
                2 -> statusCode =
                    stringAdapter.c(reader) ?: throw ow3.t("statusCode", "statusCode", reader)
            }
        }
        reader.k()
        return CryptoSessionResponse(
            body = body ?: throw ow3.l("body", "body", reader),
            initializationVector = initializationVector
                ?: throw ow3.l("initializationVector", "initializationVector", reader),
            statusCode = statusCode
                ?: throw ow3.l("statusCode", "statusCode", reader)
        )
    }

    override fun k(writer: kj1, value_: CryptoSessionResponse?) {
        // A null input throws. Nullable output needs a nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.s("body")
        stringAdapter.k(writer, value_.body)
        writer.s("initializationVector")
        stringAdapter.k(writer, value_.initializationVector)
        writer.s("statusCode")
        stringAdapter.k(writer, value_.statusCode)
        writer.l()
    }
}
