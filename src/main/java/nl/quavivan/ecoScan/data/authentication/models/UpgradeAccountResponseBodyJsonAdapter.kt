/*
 * Converts UpgradeAccountResponseBody to and from a JSON object whose only recognised key is
 * userInfo. The nested object goes through a UserInfo adapter that is looked up once from Moshi.
 * fromJson skips every other key and fails if userInfo is null or never appears, and toJson writes
 * just that key.
 */
package nl.quavivan.ecoScan.data.authentication.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpgradeAccountResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpgradeAccountResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  /**
   * 48 is the exact string length: 21 prefix characters, 26 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpgradeAccountResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): UpgradeAccountResponseBody {
    var userInfo: UserInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null throws here at once, while an absent key is caught after endObject, so {}
        // fails in missingProperty.
        0 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
            "userInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpgradeAccountResponseBody(
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpgradeAccountResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }
}
