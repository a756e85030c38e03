/*
 * Converts CryptoSessionResponseBody to and from JSON with Moshi, reading both optional strings
 * through one shared nullable string adapter. fromJson records which keys appeared in a bitmask.
 * It uses the plain constructor only when both keys were present, and otherwise uses the cached
 * synthetic default-argument constructor.
 */
package nl.dalsatra.android.core.data.network.models.bodies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CryptoSessionResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoSessionResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authenticationAnswer",
            "cryptoSessionId")

    /**
     * The adapter is typed as nullable because both properties accept an explicit JSON null
     * without throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "authenticationAnswer")

    @Volatile
    private var constructor: Constructor<CryptoSessionResponseBody>? = null

    override fun fromJson(reader: JsonReader): CryptoSessionResponseBody {
        reader.beginObject()
        var authenticationAnswer: String? = null
        var cryptoSessionId: String? = null
        // Bits 0 and 1 stand for authenticationAnswer and cryptoSessionId, and a bit that is still
        // set asks the constructor for that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authenticationAnswer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cryptoSessionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. With only cryptoSessionId present, mask0 is
        // 0xfffffffd, bit 0 is still set, and the reflective path gives authenticationAnswer its
        // null default.
        return if (mask0 == 0xfffffffc.toInt()) {
            CryptoSessionResponseBody(
                    authenticationAnswer = authenticationAnswer,
                    cryptoSessionId = cryptoSessionId
            )
        } else {
            val localConstructor: Constructor<CryptoSessionResponseBody> = this.constructor ?:
                    CryptoSessionResponseBody::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            localConstructor.newInstance(
                    authenticationAnswer,
                    cryptoSessionId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CryptoSessionResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authenticationAnswer")
        stringAdapter.toJson(writer, value.authenticationAnswer)
        writer.name("cryptoSessionId")
        stringAdapter.toJson(writer, value.cryptoSessionId)
        writer.endObject()
    }

    /**
     * Capacity 47 is the 21-character prefix, the 25-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CryptoSessionResponseBody").append(')')
    }
}
