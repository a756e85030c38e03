/*
 * Reads and writes GetUserScanStatisticsResponseBody as a JSON object whose one known key,
 * statistics, holds an array. The list adapter is built once from a parameterized
 * List<ScanStatisticsCategory> type, so each element goes through Moshi's adapter for that class.
 * fromJson requires the key with a non-null value and skips all other keys.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetUserScanStatisticsResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserScanStatisticsResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statistics")

  /**
   * Types.newParameterizedType keeps the element type, which a lookup by the raw List::class.java
   * would lose.
   */
  private val statisticsListAdapter: JsonAdapter<List<ScanStatisticsCategory>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ScanStatisticsCategory::class.java), emptySet(),
      "statistics")

  public override fun fromJson(reader: JsonReader): GetUserScanStatisticsResponseBody {
    // null default values for mandatory parameters, if missing
    var tmpStatistics: List<ScanStatisticsCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // statistics
          val _tmp = statisticsListAdapter.fromJson(reader)
          if (_tmp == null) {
            // A JSON null for the array fails here, but an empty array [] is accepted and gives an
            // empty list.
            throw Util.unexpectedNull("statistics", "statistics", reader)
          } else {
            tmpStatistics = _tmp
          }
        }
      }
    }
    reader.endObject()
    // For example, {} or {"other":1} arrive here with tmpStatistics still null and throw a
    // missing-property error.
    return GetUserScanStatisticsResponseBody(
        statistics = tmpStatistics ?: throw Util.missingProperty("statistics", "statistics",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetUserScanStatisticsResponseBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statistics")
    statisticsListAdapter.toJson(writer, value_.statistics)
    writer.endObject()
  }

  /**
   * 55 = 21 prefix characters + 33 characters of the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetUserScanStatisticsResponseBody").append(')') }
}
