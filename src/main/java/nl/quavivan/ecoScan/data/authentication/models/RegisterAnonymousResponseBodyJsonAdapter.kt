/*
 * Reads and writes RegisterAnonymousResponseBody as a JSON object holding just userInfo, which the
 * UserInfo adapter from Moshi parses and writes. fromJson scans every member, keeps userInfo and
 * skips the rest, and builds the result only after endObject.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterAnonymousResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterAnonymousResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> =
      moshi.adapter<UserInfo>(UserInfo::class.java, emptySet(), "userInfo")

  public override fun fromJson(reader: JsonReader): RegisterAnonymousResponseBody {
    var userInfo: UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
    // If userInfo is still null here, the key never appeared; for example, {} throws
    // missingProperty rather than returning a partial object.
    return RegisterAnonymousResponseBody(
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RegisterAnonymousResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value.userInfo)
    writer.endObject()
  }

  /**
   * Capacity 51 matches the output: 21 prefix characters, 29 for the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RegisterAnonymousResponseBody").append(')') }
}
