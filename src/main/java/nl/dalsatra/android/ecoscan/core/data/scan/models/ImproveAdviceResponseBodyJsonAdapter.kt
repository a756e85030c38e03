/*
 * Reads and writes ImproveAdviceResponseBody, which has no properties of its own. The option list
 * is empty, so selectName never matches, and every key with its value is skipped before a fresh
 * instance is returned. Writing always yields an empty object.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class ImproveAdviceResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImproveAdviceResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * 47 is 21 for the prefix plus 25 for the name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ImproveAdviceResponseBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ImproveAdviceResponseBody {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImproveAdviceResponseBody()
  }

  override fun toJson(writer: JsonWriter, value: ImproveAdviceResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
