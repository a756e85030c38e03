/*
 * Reads and writes CountryCitiesResponseBody as a JSON object with a cities array and a
 * countryCode string. The list adapter is obtained from Moshi for List<CountryCity>, so each
 * element goes through whatever adapter Moshi supplies for CountryCity. fromJson fills two local
 * variables while scanning keys, skips unknown ones, and constructs the body only after the
 * closing brace.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CountryCitiesResponseBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CountryCitiesResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cities", "countryCode")
    /**
     * A parameterized type is needed because a plain List class carries no element type at
     * runtime, so Moshi could not map the elements to CountryCity.
     */
    private val citiesAdapter: JsonAdapter<List<CountryCity>> = moshi.adapter(Types.newParameterizedType(List::class.java, CountryCity::class.java), emptySet(), "cities")
    private val countryCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryCode")
    
    override fun fromJson(reader: JsonReader): CountryCitiesResponseBody {
        var cities: List<CountryCity>? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails here at once, while an empty array is
                // accepted and gives an empty list.
                0 -> cities = citiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cities", "cities", reader)
                1 -> countryCode = countryCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required: {"cities":[]} with no countryCode gets through the loop but
        // throws missingProperty for countryCode here.
        return CountryCitiesResponseBody(
                cities = cities ?: throw Util.missingProperty("cities", "cities", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: CountryCitiesResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cities")
        citiesAdapter.toJson(writer, value.cities)
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CountryCitiesResponseBody").append(')')
    }
}
