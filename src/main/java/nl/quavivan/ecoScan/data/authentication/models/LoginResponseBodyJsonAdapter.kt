/*
 * Maps LoginResponseBody to and from a JSON object whose only recognized key is userInfo. That
 * value is handed to the UserInfo adapter obtained from the Moshi instance, and other keys are
 * skipped on read.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> =
      moshi.adapter<UserInfo>(UserInfo::class.java, emptySet(), "userInfo")

  public override fun fromJson(reader: JsonReader): LoginResponseBody {
    var userInfo: UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null throws unexpectedNull immediately, while an absent key is caught
            // later by missingProperty, once the whole object has been read.
            userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "userInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResponseBody(
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value.userInfo)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 prefix characters, 17 for the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoginResponseBody").append(')') }
}
