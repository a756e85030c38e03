/*
 * Converts a UserInfo object to and from a JSON object with Moshi, reading keys in any order and
 * writing them in a fixed order. Adapters for each value type are fetched once from the Moshi
 * instance at construction and reused on every call. fromJson collects each known key into a local
 * nullable variable and builds UserInfo only after the object is closed. userId and userToken are
 * required, while email, firstName and lastName may be absent or null.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * match on those positions 0 to 4, so the two must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userToken", "email", "firstName", "lastName")
    private val userIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")
    private val userTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userToken")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    
    override fun fromJson(reader: JsonReader): UserInfo {
        var userId: Long? = null
        var userToken: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options this returns -1 without consuming the name, which is why
            // the -1 branch skips both the name and its value.
            when (reader.selectName(options)) {
                // A key that appears twice keeps the later value, since each branch simply
                // reassigns its local.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> userToken = userTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken", "userToken", reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                // The nullable string adapter also serves firstName and lastName, so an explicit
                // JSON null leaves these fields null instead of throwing.
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught here rather than in the loop. For example,
        // {"userId":5,"userToken":"t"} yields UserInfo(5, "t", null, null, null), while dropping
        // userToken throws missingProperty.
        return UserInfo(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userToken = userToken ?: throw Util.missingProperty("userToken", "userToken", reader),
                email = email,
                firstName = firstName,
                lastName = lastName
        )
    }
    
    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("userToken")
        userTokenAdapter.toJson(writer, value.userToken)
        writer.name("email")
        // The nullable fields are always handed to the writer, even when null; whether the name
        // then appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
