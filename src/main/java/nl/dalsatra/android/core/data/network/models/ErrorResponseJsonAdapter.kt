/*
 * Converts ErrorResponse to and from a JSON object with the keys statusCode, statusMessage and
 * showMessage, using one Moshi adapter per property. While reading, a bit mask records which keys
 * appeared, so absent keys take the data class defaults and keys given as null stay null.
 */
package nl.dalsatra.android.core.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "statusMessage",
      "showMessage")

  private val statusCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  private val statusMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "statusMessage")

  /**
   * The JSON key is "showMessage" (options index 2), while "isShowMessage" here is only the
   * property name passed to Moshi.
   */
  private val isShowMessageAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isShowMessage")

  /**
   * Caches the mask-taking constructor so reflection runs only on the first partial object.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var statusCode: Int? = null
    var statusMessage: String? = null
    var isShowMessage: Boolean? = null
    // Starts with every bit set; each key read clears its own bit: statusCode bit 0, statusMessage
    // bit 1, showMessage bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = statusCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          statusMessage = statusMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isShowMessage = isShowMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped before reading continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were seen. Example: {"statusMessage":"x"} leaves 0xfffffffd,
    // so the branch below runs, statusCode becomes its default 0, and isShowMessage becomes null.
    if (mask0 == 0xfffffff8.toInt()) {
      return ErrorResponse(
          statusCode,
          statusMessage,
          isShowMessage
      )
    } else {
      // The constructor with the extra Int mask and marker uses a parameter's declared default
      // wherever that parameter's bit is still set.
      val localConstructor: Constructor<ErrorResponse> = this.constructorRef ?:
          ErrorResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          statusCode,
          statusMessage,
          isShowMessage,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the keys in a fixed order; whether null values appear depends on the writer's
   * null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.name("statusMessage")
    statusMessageAdapter.toJson(writer, value.statusMessage)
    writer.name("showMessage")
    isShowMessageAdapter.toJson(writer, value.isShowMessage)
    writer.endObject()
  }
}
