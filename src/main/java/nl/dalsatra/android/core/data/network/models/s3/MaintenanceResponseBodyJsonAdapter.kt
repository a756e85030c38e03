/*
 * Parses the top-level maintenance response by delegating the maintenance object to an adapter for
 * Maintenance and the upgrades array to a list adapter over Upgrade elements. Both delegates are
 * looked up once, when this adapter is constructed, and reused for every read and write. A value
 * is produced only after the whole object has been consumed and both keys were present and
 * non-null.
 */
package nl.dalsatra.android.core.data.network.models.s3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MaintenanceResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maintenance", "upgrades")

  /**
   * The lookup runs at construction, so a type Moshi cannot adapt fails when this adapter is
   * created, not on the first parse.
   */
  private val maintenanceAdapter: JsonAdapter<Maintenance> = moshi.adapter(Maintenance::class.java,
      emptySet(), "maintenance")

  private val listOfUpgradeAdapter: JsonAdapter<List<Upgrade>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Upgrade::class.java), emptySet(),
          "upgrades")

  override fun toString(): String = "GeneratedJsonAdapter(MaintenanceResponseBody)"

  override fun fromJson(reader: JsonReader): MaintenanceResponseBody {
    var maintenance: Maintenance? = null
    var upgrades: List<Upgrade>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"upgrades":[],"maintenance":{...},"v":2}, upgrades matches 1, maintenance matches 0
      // and v is skipped, and an empty upgrades list passes.
      when (reader.selectName(options)) {
        0 -> maintenance = maintenanceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maintenance", "maintenance", reader)
        1 -> upgrades = listOfUpgradeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("upgrades", "upgrades", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MaintenanceResponseBody(
        maintenance = maintenance ?: throw Util.missingProperty("maintenance", "maintenance", reader),
        upgrades = upgrades ?: throw Util.missingProperty("upgrades", "upgrades", reader)
    )
  }

  /**
   * A null top-level value is rejected here, and wrapping the adapter with nullSafe() writes JSON
   * null instead.
   */
  override fun toJson(writer: JsonWriter, value_: MaintenanceResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maintenance")
    maintenanceAdapter.toJson(writer, value_.maintenance)
    writer.name("upgrades")
    listOfUpgradeAdapter.toJson(writer, value_.upgrades)
    writer.endObject()
  }
}
