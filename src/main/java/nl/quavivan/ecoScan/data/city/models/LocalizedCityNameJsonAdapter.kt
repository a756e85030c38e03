/*
 * Reads and writes LocalizedCityName as a JSON object through Moshi, using one String adapter for
 * both keys. fromJson collects languageCode and cityName into nullable locals and builds the
 * object only after the whole JSON object is consumed. toJson writes both keys in a fixed order.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalizedCityNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalizedCityName>() {
    /**
     * Index 0 is languageCode and index 1 is cityName in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("languageCode", "cityName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "languageCode")

    /**
     * Capacity 39 is the exact result length: 21 for the prefix with its opening parenthesis, 17
     * for LocalizedCityName and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LocalizedCityName").append(')')
    }

    /**
     * A JSON null for either key throws immediately. A missing key throws after endObject, with
     * languageCode checked first. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): LocalizedCityName {
        var languageCode: String? = null
        var cityName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> languageCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("languageCode", "languageCode", reader)
                1 -> cityName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cityName", "cityName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalizedCityName(
            languageCode = languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalizedCityName?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languageCode")
        stringAdapter.toJson(writer, value.languageCode)
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.endObject()
    }
}
