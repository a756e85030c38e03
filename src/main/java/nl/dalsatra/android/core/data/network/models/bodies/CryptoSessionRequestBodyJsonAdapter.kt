/*
 * Converts CryptoSessionRequestBody to and from JSON with Moshi's streaming reader and writer.
 * String and long values go through adapters obtained once from the given Moshi instance. fromJson
 * tracks in a bitmask whether timestamp was read, then uses either the plain constructor or
 * Kotlin's synthetic default-argument constructor so the timestamp default still applies.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CryptoSessionRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoSessionRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sessionKey", "challenge",
            "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionKey")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<CryptoSessionRequestBody>? = null

    override fun fromJson(reader: JsonReader): CryptoSessionRequestBody {
        reader.beginObject()
        var sessionKey: String? = null
        var challenge: String? = null
        // 0L is a placeholder so the reflective call always receives a non-null primitive, even
        // when the constructor substitutes the default.
        var timestamp: Long? = 0L
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while an absent key is only reported
                    // after the object closes.
                    sessionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionKey", "sessionKey", reader)
                }
                1 -> {
                    challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    // mask0 starts at -1 with every bit set, meaning not supplied. Bit 2 belongs
                    // to timestamp, the third parameter, so clearing it tells the constructor to
                    // use the parsed value.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with only bit 2 cleared, so it matches exactly when timestamp was read.
        // JSON without timestamp leaves mask0 at -1 and takes the reflective branch, where the
        // constructor fills in System.currentTimeMillis().
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            CryptoSessionRequestBody(
                    sessionKey = sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey", reader),
                    challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
                    timestamp = timestamp!!
            )
        } else {
            val localConstructor: Constructor<CryptoSessionRequestBody> = this.constructorRef ?:
                    CryptoSessionRequestBody::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    sessionKey ?: throw Util.missingProperty("sessionKey", "sessionKey", reader),
                    challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
                    timestamp,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CryptoSessionRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionKey")
        stringAdapter.toJson(writer, value.sessionKey)
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 46 is the 21-character prefix, the 24-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CryptoSessionRequestBody").append(')')
    }
}
