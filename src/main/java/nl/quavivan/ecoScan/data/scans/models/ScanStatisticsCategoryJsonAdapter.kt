/*
 * Converts ScanStatisticsCategory objects to and from JSON objects with Moshi, using child
 * adapters built once from the Moshi instance in the constructor. fromJson reads keys in any order
 * into nullable locals and checks required fields only after the object closes. toJson writes the
 * four keys in a fixed order through the same adapters.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScanStatisticsCategoryJsonAdapter(
            moshi: Moshi
      ) : JsonAdapter<ScanStatisticsCategory>() {
            /**
             * selectName returns a key's position in this list, so this order must match the 0 to
             * 3 branches in fromJson; "systemName" yields 2.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("statistics", "subTitle", "systemName", "title")
            private val statisticsAdapter: JsonAdapter<List<ScanStatistic>> = moshi.adapter(Types.newParameterizedType(List::class.java,
               ScanStatistic::class.java), emptySet(), "statistics")
            /**
             * subTitle is the only optional string, so a JSON null or an absent key leaves it
             * null.
             */
            private val subTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subTitle")
            /**
             * Shared by systemName and title, which are both required strings.
             */
            private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "systemName")
            override fun fromJson(reader: JsonReader): ScanStatisticsCategory {
              reader.beginObject()
              var statistics: List<ScanStatistic>? = null
              var subTitle: String? = null
              var systemName: String? = null
              var title: String? = null
                

              while (reader.hasNext()) {
                when (reader.selectName(options)) {
                  // A key present with a null value fails here at once, and a repeated key
                  // overwrites the earlier value.
                  0 -> { statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader) }
                  
                  1 -> subTitle = subTitleAdapter.fromJson(reader)
                  2 -> { systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName", reader) }
                  3 -> { title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader) }
                  
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value, and skipValue drops a whole
                    // nested object or array, so unknown keys never stop parsing.
                    reader.skipValue()
                  }
                }
              }
              reader.endObject()
              // This runs after endObject, so a required key absent from the object is reported
              // here: {"title":"A","systemName":"x"} fails on statistics.
              return ScanStatisticsCategory(
                      statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
                      subTitle = subTitle,
                      systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
                      title = title ?: throw Util.missingProperty("title", "title", reader)
              )
            }

            override fun toJson(writer: JsonWriter, value: ScanStatisticsCategory?) {
              if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
              }
              writer.beginObject()
              writer.name("statistics")
              statisticsAdapter.toJson(writer, value.statistics)
              writer.name("subTitle")
              subTitleAdapter.toJson(writer, value.subTitle)
              writer.name("systemName")
              stringAdapter.toJson(writer, value.systemName)
              writer.name("title")
              stringAdapter.toJson(writer, value.title)
              writer.endObject()
            }

            /**
             * Capacity 44 is the exact result length: 21 prefix characters, 22 for the type name
             * and one parenthesis.
             */
            override fun toString(): String = buildString(44) {
                append("GeneratedJsonAdapter(").append("ScanStatisticsCategory").append(')')
            }
         }
