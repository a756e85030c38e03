/*
 * Converts Upgrade to and from a JSON object keyed client_id, minimal_app_code and messages.
 * fromJson reads the object's keys in any order, passes each value to the adapter for that field's
 * type, and builds Upgrade only after the object is closed and all three values are known. toJson
 * writes the same three keys in a fixed order. The field adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package nl.dalsatra.android.core.data.network.models.s3

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

class UpgradeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Upgrade>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, so reordering these
     * strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "minimal_app_code", "messages")
    private val clientIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientId")
    /**
     * The wire key minimal_app_code fills the differently named property minimalAppCodeAndroid.
     */
    private val minimalAppCodeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minimalAppCodeAndroid")
    private val messagesAdapter: JsonAdapter<List<MaintenanceMessage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MaintenanceMessage::class.java), emptySet(), "messages")

    override fun toString(): String = "GeneratedJsonAdapter(Upgrade)"

    override fun fromJson(reader: JsonReader): Upgrade {
        var clientId: String? = null
        var minimalAppCodeAndroid: Int? = null
        var messages: List<MaintenanceMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value; a key seen twice
            // keeps its last value, and an explicit JSON null fails at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> clientId = clientIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "client_id", reader)
                1 -> minimalAppCodeAndroid = minimalAppCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minimalAppCodeAndroid", "minimal_app_code", reader)
                2 -> messages = messagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
            }
        }
        reader.endObject()
        // A key that never appeared is reported here, after the whole object was consumed, rather
        // than inside the loop.
        return Upgrade(
            clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
            minimalAppCodeAndroid = minimalAppCodeAndroid
                ?: throw Util.missingProperty("minimalAppCodeAndroid", "minimal_app_code", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Upgrade?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("client_id")
        clientIdAdapter.toJson(writer, value_.clientId)
        writer.name("minimal_app_code")
        minimalAppCodeAdapter.toJson(writer, value_.minimalAppCodeAndroid)
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
