/*
 * Converts ImageRecognition to and from JSON with Moshi. fromJson reads the object in one pass,
 * storing values in locals and clearing a mask bit for each optional field it sees. The mask then
 * picks either the plain constructor or a defaults constructor that is found by reflection and
 * cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package nl.dalsatra.android.ecoscan.core.data.scan.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class ImageRecognitionJsonAdapter(moshi: Moshi) : JsonAdapter<ImageRecognition>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, so reordering these keys
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confidence", "images",
      "name", "productCategory", "subTitle", "summary")

  private val confidenceAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "confidence")

  private val imagesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val summaryAdapter: JsonAdapter<List<RecognitionSummary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecognitionSummary::class.java),
      emptySet(),
      "summary")

  @Volatile
  private var constructorRef: Constructor<ImageRecognition>? = null

  /**
   * 38 is the exact result length: 21 for the prefix, 16 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ImageRecognition").append(')')
  }

  override fun fromJson(reader: JsonReader): ImageRecognition {
    var confidence: Float? = null
    var images: List<String>? = null
    var name: String? = null
    var productCategory: String? = null
    var subTitle: String? = null
    var summary: List<RecognitionSummary>? = null
    // Starts with all bits set. Bit 0 (confidence) is never cleared, and bits 1 to 5 clear when
    // their field's key appears, even with a null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1, and skipping both the name and the value leaves the reader on the
      // next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null confidence fails here at once, while an absent one fails only after
          // endObject.
          confidence = confidenceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("confidence", "confidence", reader)
        }
        1 -> {
          images = imagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          productCategory = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          summary = summaryAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 means bits 1 to 5 are all cleared, so every optional key was present and no
    // default is needed. For example, if only confidence and name are present, the mask is left at
    // 0xfffffffb, which takes the reflective branch.
    if (mask0 == 0xffffffc1.toInt()) {
      return ImageRecognition(
        confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
        images = images,
        name = name,
        productCategory = productCategory,
        subTitle = subTitle,
        summary = summary
      )
    } else {
      // This constructor takes the six values, the mask and a marker. Each parameter whose mask
      // bit is still set gets its declared default, here null, instead of the passed value.
      val localConstructor: Constructor<ImageRecognition> = this.constructorRef ?:
          ImageRecognition::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
          images,
          name,
          productCategory,
          subTitle,
          summary,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected. Null fields still get their key, and the writer's serializeNulls setting
   * decides whether that pair is output.
   */
  override fun toJson(writer: JsonWriter, value: ImageRecognition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confidence")
    confidenceAdapter.toJson(writer, value.confidence)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("productCategory")
    stringAdapter.toJson(writer, value.productCategory)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("summary")
    summaryAdapter.toJson(writer, value.summary)
    writer.endObject()
  }
}
