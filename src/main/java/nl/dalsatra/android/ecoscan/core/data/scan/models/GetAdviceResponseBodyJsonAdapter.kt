/*
 * Converts GetAdviceResponseBody to and from a JSON object with five optional keys. fromJson
 * matches keys by index, records in a bit mask which keys appeared and skips unknown ones. When
 * all five keys appear, it calls the constructor directly; otherwise it calls the synthetic
 * defaults constructor by reflection, cached after the first lookup. toJson requires a non-null
 * value and writes every key in a fixed order.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAdviceResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetAdviceResponseBody>() {
  /**
   * The selectName results handled in fromJson are indices into this table, from 0 for title
   * through 4 for uniqueId, so reordering names means reordering the when branches and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "imageRecognitions", "imageUrl", "toastMessage",
      "uniqueId")

  /**
   * Shared by title, imageUrl and uniqueId, since all three are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfImageRecognitionAdapter: JsonAdapter<List<ImageRecognition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageRecognition::class.java), emptySet(), "imageRecognitions")

  private val nullableToastMessageAdapter: JsonAdapter<ToastMessage?> =
      moshi.adapter(ToastMessage::class.java, emptySet(), "toastMessage")

  @Volatile
  private var constructorRef: Constructor<GetAdviceResponseBody>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetAdviceResponseBody").append(')')
  }

  override fun fromJson(reader: JsonReader): GetAdviceResponseBody {
    var title: String? = null
    var imageRecognitions: List<ImageRecognition>? = null
    var imageUrl: String? = null
    var toastMessage: ToastMessage? = null
    var uniqueId: String? = null

    // Starts with all 32 bits set, and each key read clears its own bit, from 0x1 for title to
    // 0x10 for uniqueId.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          imageRecognitions = nullableListOfImageRecognitionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          toastMessage = nullableToastMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          uniqueId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, reading only title and uniqueId leaves mask0 at 0xFFFFFFEE. The bits for
    // imageRecognitions, imageUrl and toastMessage stay set, so the reflective branch runs.
    return if (mask0 == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GetAdviceResponseBody(
          title = title,
          imageRecognitions = imageRecognitions,
          imageUrl = imageUrl,
          toastMessage = toastMessage,
          uniqueId = uniqueId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetAdviceResponseBody> = this.constructorRef ?: GetAdviceResponseBody::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, ToastMessage::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take their declared default, and
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(title, imageRecognitions, imageUrl, toastMessage, uniqueId,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetAdviceResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imageRecognitions")
    nullableListOfImageRecognitionAdapter.toJson(writer, value_.imageRecognitions)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("toastMessage")
    nullableToastMessageAdapter.toJson(writer, value_.toastMessage)
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value_.uniqueId)
    writer.endObject()
  }
}
