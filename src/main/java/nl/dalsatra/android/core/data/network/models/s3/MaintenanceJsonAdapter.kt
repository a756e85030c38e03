/*
 * Reads and writes the maintenance object, mapping the JSON key is_offline to isOffline and the
 * messages array to a list of MaintenanceMessage. The list adapter is looked up from Moshi for a
 * parameterized List type, so each element goes through whatever adapter Moshi resolves for
 * MaintenanceMessage. Parsing fills nullable locals and validates them after endObject, and
 * writing emits is_offline before messages.
 */
package nl.dalsatra.android.core.data.network.models.s3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaintenanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Maintenance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_offline", "messages")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOffline")

  /**
   * Types.newParameterizedType keeps the element type, which a lookup by the raw List class would
   * lose.
   */
  private val listOfMaintenanceMessageAdapter: JsonAdapter<List<MaintenanceMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MaintenanceMessage::class.java),
          emptySet(), "messages")

  override fun toString(): String = "GeneratedJsonAdapter(Maintenance)"

  override fun fromJson(reader: JsonReader): Maintenance {
    var isOffline: Boolean? = null
    var messages: List<MaintenanceMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A null result for either key throws at once through unexpectedNull, which names both the
      // Kotlin property and the JSON key, e.g. isOffline and is_offline.
      when (reader.selectName(options)) {
        0 -> isOffline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOffline",
            "is_offline", reader)
        1 -> messages = listOfMaintenanceMessageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty messages array is accepted, and only an absent key fails here.
    return Maintenance(
        isOffline = isOffline ?: throw Util.missingProperty("isOffline", "is_offline", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Maintenance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_offline")
    booleanAdapter.toJson(writer, value_.isOffline)
    writer.name("messages")
    listOfMaintenanceMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
