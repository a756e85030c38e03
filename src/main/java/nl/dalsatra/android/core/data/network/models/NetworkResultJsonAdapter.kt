/*
 * Converts NetworkResult to and from JSON with the keys response and errorResponse. The response
 * value is parsed by an adapter for the concrete type that Moshi supplies for T. isSuccess is
 * never read or written: it is derived from response after the object is built.
 */
package nl.dalsatra.android.core.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class NetworkResultJsonAdapter<T : BaseResponseBody>(moshi: Moshi, types:
    Array<Type>) : JsonAdapter<NetworkResult<T>>() {
  /**
   * Exactly one type argument must be supplied; any other count throws IllegalArgumentException
   * before any adapter is created.
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("response",
      "errorResponse")

  /**
   * types[0] is T's actual type, so response is parsed as that subclass and not as plain
   * BaseResponseBody.
   */
  private val responseAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "response")

  private val errorResponseAdapter: JsonAdapter<ErrorResponse?> =
      moshi.adapter(ErrorResponse::class.java, emptySet(), "errorResponse")

  @Volatile
  private var constructorRef: Constructor<NetworkResult<T>>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkResult").append(')') }

  override fun fromJson(reader: JsonReader): NetworkResult<T> {
    var response: T? = null
    var errorResponse: ErrorResponse? = null
    // Bit 0 marks that response was read and bit 1 that errorResponse was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          response = responseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorResponse = errorResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were seen. Example: a body with only errorResponse leaves
    // 0xfffffffd, so response takes its default null and isSuccess is false.
    if (mask0 == 0xfffffffc.toInt()) {
      return NetworkResult(
          response,
          errorResponse
      )
    } else {
      // T erases to its bound, so the parameter is looked up as BaseResponseBody, and that makes
      // the unchecked cast necessary.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkResult<T>> = this.constructorRef ?:
          (NetworkResult::class.java.getDeclaredConstructor(BaseResponseBody::class.java,
          ErrorResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<NetworkResult<T>>).also { this.constructorRef = it }
      return localConstructor.newInstance(
          response,
          errorResponse,
          mask0,
          null
      )
    }
  }

  /**
   * Writes exactly these two keys in a fixed order; isSuccess is left out because it has no
   * backing value.
   */
  override fun toJson(writer: JsonWriter, value: NetworkResult<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    responseAdapter.toJson(writer, value.response)
    writer.name("errorResponse")
    errorResponseAdapter.toJson(writer, value.errorResponse)
    writer.endObject()
  }
}
