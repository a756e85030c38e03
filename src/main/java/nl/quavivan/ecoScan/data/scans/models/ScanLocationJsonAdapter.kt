/*
 * Reads and writes ScanLocation as a JSON object with keys latitude, longitude, city and
 * countryCode. fromJson gathers values in local variables while it reads keys in any order, and it
 * builds the result after the object closes. toJson always writes all four keys in a fixed order.
 * Both coordinates are required, while city and countryCode may be null or absent.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScanLocation>() {

    /**
     * The positions here are the indices that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude",
        "city",
        "countryCode"
    )

    /**
     * One adapter serves both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    /**
     * Shared by city and countryCode, which both accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    override fun fromJson(reader: JsonReader): ScanLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognized keys yield -1 and are skipped with their values; a key seen twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude", "latitude", reader
                )

                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude", "longitude",
                    reader
                )

                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> countryCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing coordinates are caught only here, after the whole object is read. An object
        // holding just a city fails on latitude, while an absent city or countryCode stays null.
        return ScanLocation(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            city = city, countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScanLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    /**
     * 34 matches the text length: 21 for the prefix, 12 for ScanLocation, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ScanLocation").append(')')
    }
}
