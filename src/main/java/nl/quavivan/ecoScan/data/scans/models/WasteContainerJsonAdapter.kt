/*
 * Converts WasteContainer to and from JSON objects with Moshi, using child adapters created once
 * from the Moshi instance in the constructor. fromJson collects each known key into a nullable
 * local in whatever order the keys arrive and skips unknown keys. Only after endObject does it
 * check that the three required fields were seen and build the object. toJson writes all five keys
 * in the declared order through the same adapters.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WasteContainerJsonAdapter(
            moshi: Moshi
      ) : JsonAdapter<WasteContainer>() {
            /**
             * selectName returns indexes 0 to 4 in this order, so the list must stay aligned with
             * the when branches; "images" returns 2.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("caption", "localizedName", "images", "subTitle",
               "systemName")
            /**
             * Shared by caption and subTitle, so a JSON null or a missing key leaves either field
             * null.
             */
            private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "caption")
            /**
             * Shared by localizedName and systemName, which must be non-null strings.
             */
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localizedName")
            private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
               String::class.java), emptySet(), "images")
            override fun fromJson(reader: JsonReader): WasteContainer {
              reader.beginObject()
              var caption: String? = null
              var localizedName: String? = null
              var images: List<String>? = null
              var subTitle: String? = null
              var systemName: String? = null
                

              while (reader.hasNext()) {
                when (reader.selectName(options)) {
                  0 -> caption = nullableStringAdapter.fromJson(reader)
                  // A null value for a required key throws at once with the key name. A missing
                  // key is caught after the loop instead.
                  1 -> { localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizedName",
                      "localizedName", reader) }
                  
                  2 -> { images = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
                      reader) }
                  
                  3 -> subTitle = nullableStringAdapter.fromJson(reader)
                  4 -> { systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName",
                      "systemName", reader) }
                  
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue the reader would stand on the value rather than the next
                    // name.
                    reader.skipValue()
                  }
                }
              }
              reader.endObject()
              // {"localizedName":"Glass","images":[],"systemName":"g"} yields a null caption and
              // subTitle. Leaving out "images" throws missingProperty for images.
              return WasteContainer(
                      caption = caption,
                      localizedName = localizedName ?: throw Util.missingProperty("localizedName", "localizedName",
                          reader),
                      images = images ?: throw Util.missingProperty("images", "images", reader),
                      subTitle = subTitle,
                      systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader)
              )
            }

            override fun toJson(writer: JsonWriter, value: WasteContainer?) {
              if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
              }
              writer.beginObject()
              writer.name("caption")
              nullableStringAdapter.toJson(writer, value.caption)
              writer.name("localizedName")
              stringAdapter.toJson(writer, value.localizedName)
              writer.name("images")
              stringListAdapter.toJson(writer, value.images)
              writer.name("subTitle")
              nullableStringAdapter.toJson(writer, value.subTitle)
              writer.name("systemName")
              stringAdapter.toJson(writer, value.systemName)
              writer.endObject()
            }

            /**
             * 36 is the exact result length: 21 prefix characters, 14 for the type name and one
             * parenthesis.
             */
            override fun toString(): String = buildString(36) {
                append("GeneratedJsonAdapter(").append("WasteContainer").append(')')
            }
         }
