/*
 * Converts SecureResponse to and from JSON, keeping the data class defaults for absent keys.
 * fromJson records which keys appeared by clearing bits in mask0. When all three keys were seen,
 * it builds the object with the plain constructor. Otherwise it uses a defaults-aware constructor
 * that is looked up by reflection once and cached in constructorRef. body and initializationVector
 * accept JSON null, but statusCode does not.
 */
package nl.dalsatra.android.core.data.network.models.wrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SecureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecureResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "initializationVector",
            "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "body")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "statusCode")

    /**
     * Volatile so a constructor cached by one thread is visible to others; simultaneous first
     * calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SecureResponse>? = null

    override fun fromJson(reader: JsonReader): SecureResponse {
        var statusCode: Int? = 0
        // Every bit starts set; bit 0 is body, bit 1 initializationVector, bit 2 statusCode, and a
        // bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        var body: String? = null
        var initializationVector: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept as the value and still clears the bit, so it
                    // is not replaced by the default.
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    initializationVector = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null throws here because statusCode is a non-null Int.
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                            "statusCode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared, so every key appeared. JSON with only
        // body gives 0xfffffffe and takes the else branch, which defaults the other two.
        return if (mask0 == 0xfffffff8.toInt()) {
            SecureResponse(
                    body = body,
                    initializationVector = initializationVector,
                    statusCode = statusCode ?: 0
            )
        } else {
            // This is the Kotlin default-argument constructor: the three properties, an int mask,
            // and a marker parameter that receives null.
            val localConstructor: Constructor<SecureResponse> = this.constructorRef ?:
            SecureResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(body, initializationVector, statusCode, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SecureResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("initializationVector")
        stringAdapter.toJson(writer, value.initializationVector)
        writer.name("statusCode")
        intAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SecureResponse").append(')')
    }
}
