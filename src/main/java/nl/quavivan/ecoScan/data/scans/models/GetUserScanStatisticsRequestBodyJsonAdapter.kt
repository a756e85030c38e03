/*
 * Reads and writes GetUserScanStatisticsRequestBody as a JSON object with exactly two required
 * keys, userId and deviceId. The long and string delegate adapters are taken from Moshi once in
 * the constructor and used in both directions. fromJson gathers values into nullable temporaries
 * and checks them only after the object ends. toJson always writes both keys.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetUserScanStatisticsRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserScanStatisticsRequestBody>() {
  /**
   * Index 0 is userId and index 1 is deviceId, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  public override fun fromJson(reader: JsonReader): GetUserScanStatisticsRequestBody {
    // null default values for mandatory parameters, if missing
    var tmpUserId: Long? = null
    // null default values for mandatory parameters, if missing
    var tmpDeviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values, so extra fields are allowed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // userId
          val _tmp = longAdapter.fromJson(reader)
          if (_tmp == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          } else {
            tmpUserId = _tmp
          }
        }
        1 -> {
          // deviceId
          val _tmp = stringAdapter.fromJson(reader)
          if (_tmp == null) {
            // deviceId is non-nullable, so a JSON null is rejected here instead of being stored.
            throw Util.unexpectedNull("deviceId", "deviceId", reader)
          } else {
            tmpDeviceId = _tmp
          }
        }
      }
    }
    reader.endObject()
    // If either key is absent, construction throws; for example {"userId":5} fails on deviceId.
    return GetUserScanStatisticsRequestBody(
        userId = tmpUserId ?: throw Util.missingProperty("userId", "userId", reader),
        deviceId = tmpDeviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetUserScanStatisticsRequestBody?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }

  /**
   * 54 = 21 prefix characters + 32 characters of the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetUserScanStatisticsRequestBody").append(')') }
}
