/*
 * Converts ToastMessage to and from JSON objects with Moshi. fromJson reads keys in any order into
 * locals and builds the message after the object closes, and toJson writes message and then title.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ToastMessageJsonAdapter(
            moshi: Moshi
      ) : JsonAdapter<ToastMessage>() {
            private val options: JsonReader.Options = JsonReader.Options.of("message", "title")
            /**
             * One nullable string adapter serves both fields, since neither field is required.
             */
            private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
            override fun fromJson(reader: JsonReader): ToastMessage {
              reader.beginObject()
              var message: String? = null
              var title: String? = null
                

              // Any key may be absent or null without error: {"title":"Hi"} gives a null message
              // and the title "Hi", and a repeated key keeps its last value.
              while (reader.hasNext()) {
                when (reader.selectName(options)) {
                  0 -> message = stringAdapter.fromJson(reader)
                  1 -> title = stringAdapter.fromJson(reader)
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the whole value, nested or not, lets unknown keys
                    // pass without breaking the loop.
                    reader.skipValue()
                  }
                }
              }
              reader.endObject()
              return ToastMessage(
                      message = message,
                      title = title
              )
            }

            override fun toJson(writer: JsonWriter, value: ToastMessage?) {
              if (value == null) {
                // A null ToastMessage is refused here, so callers wrap the adapter with nullSafe
                // to write a JSON null.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
              }
              writer.beginObject()
              writer.name("message")
              stringAdapter.toJson(writer, value.message)
              writer.name("title")
              stringAdapter.toJson(writer, value.title)
              writer.endObject()
            }

            /**
             * 34 is the exact result length: 21 prefix characters, 12 for the type name and one
             * parenthesis.
             */
            override fun toString(): String = buildString(34) {
                append("GeneratedJsonAdapter(").append("ToastMessage").append(')')
            }
         }
