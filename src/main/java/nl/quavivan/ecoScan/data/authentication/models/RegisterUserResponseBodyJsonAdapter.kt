/*
 * Converts RegisterUserResponseBody to and from JSON, delegating the single userInfo value to
 * Moshi's adapter for UserInfo. fromJson scans the object, ignoring every key except userInfo, and
 * toJson writes only that key.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegisterUserResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterUserResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegisterUserResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): RegisterUserResponseBody {
    var userInfo: UserInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for userInfo fails here with unexpectedNull; an absent key instead fails
        // after endObject with missingProperty, so both {} and {"userInfo":null} throw, but with
        // different errors.
        0 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw unexpectedNull("userInfo",
            "userInfo", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterUserResponseBody(
        userInfo = userInfo ?: throw missingProperty("userInfo", "userInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUserResponseBody?) {
    // Null input is rejected rather than written as JSON null; callers that need that must wrap
    // this adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }
}
