package nl.dalsatra.android.core.data.network.models.s3

import unnamed.it3
import unnamed.ki1
import unnamed.kj1
import unnamed.ow3
import unnamed.v83
import unnamed.x42
import unnamed.yi1

class UpgradeJsonAdapter(
    moshi: x42
) : ki1<Upgrade>() {
    /**
     * The position of each key here is its branch number in the read loop: 0 client_id, 1
     * minimal_app_code, 2 messages. Change both together.
     */
    private val options: yi1.a = yi1.a.a("client_id", "minimal_app_code", "messages")
    private val clientIdAdapter: ki1<String> =
        moshi.f(String::class.java, v83.b(), "clientId")
    private val minimalAppCodeAdapter: ki1<Int> =
        moshi.f(Int::class.javaPrimitiveType!!, v83.b(), "minimalAppCodeAndroid")
    private val messagesAdapter: ki1<List<MaintenanceMessage>> =
        moshi.f(it3.j(List::class.java, MaintenanceMessage::class.java), v83.b(), "messages")

    override fun toString(): String = "GeneratedJsonAdapter(Upgrade)"

    override fun c(reader: yi1): Upgrade {
        var clientId: String? = null
        var minimalAppCodeAndroid: Int? = null
        var messages: List<MaintenanceMessage>? = null
        reader.h()
        while (reader.m()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.z0(options)) {
                -1 -> {
                    reader.V0()
                    reader.a1()
                }
                // A key that is present with a null value throws here. A key that never appears
                // throws after the loop instead.
                0 -> clientId = clientIdAdapter.c(reader)
                    ?: throw ow3.t("clientId", "client_id", reader)
                1 -> minimalAppCodeAndroid = minimalAppCodeAdapter.c(reader)
                    ?: throw ow3.t("minimalAppCodeAndroid", "minimal_app_code", reader)
                2 -> messages = messagesAdapter.c(reader)
                    ?: throw ow3.t("messages", "messages", reader)
            }
        }
        reader.k()
        // All three fields are required, and none may be left null.
        return Upgrade(
            clientId = clientId ?: throw ow3.l("clientId", "client_id", reader),
            minimalAppCodeAndroid = minimalAppCodeAndroid
                ?: throw ow3.l("minimalAppCodeAndroid", "minimal_app_code", reader),
            messages = messages ?: throw ow3.l("messages", "messages", reader)
        )
    }

    override fun k(writer: kj1, value_: Upgrade?) {
        // A null input throws instead of being written. The message points to nullSafe for
        // nullable values.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.h()
        writer.s("client_id")
        clientIdAdapter.k(writer, value_.clientId)
        writer.s("minimal_app_code")
        minimalAppCodeAdapter.k(writer, value_.minimalAppCodeAndroid)
        writer.s("messages")
        messagesAdapter.k(writer, value_.messages)
        writer.l()
    }
}
