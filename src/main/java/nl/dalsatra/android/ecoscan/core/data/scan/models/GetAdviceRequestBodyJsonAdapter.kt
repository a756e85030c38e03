/*
 * Converts GetAdviceRequestBody to and from a JSON object with a single adviceId string. Reading
 * matches names against a prebuilt options table, skips unknown keys and rejects a null or absent
 * adviceId. Writing requires a non-null value and emits just that one field.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAdviceRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetAdviceRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adviceId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "adviceId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetAdviceRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): GetAdviceRequestBody {
    var adviceId: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, while a repeated adviceId key keeps the last value read.
        0 -> adviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adviceId", "adviceId",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so an absent adviceId is reported with the
    // reader's current path.
    return GetAdviceRequestBody(
          adviceId = adviceId ?: throw Util.missingProperty("adviceId", "adviceId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: GetAdviceRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adviceId")
    stringAdapter.toJson(writer, value_.adviceId)
    writer.endObject()
  }
}
