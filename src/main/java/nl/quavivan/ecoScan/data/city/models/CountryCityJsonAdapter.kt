/*
 * Converts CountryCity to and from a JSON object whose five keys are all required and non-null.
 * One string adapter serves both officialCityName and cityMembershipState, a list adapter handles
 * cityNames as List<LocalizedCityName>, and primitive adapters handle cityId and popularity.
 * fromJson stores each known key in a nullable local and skips unknown keys. After endObject it
 * throws for any key that never appeared. toJson writes the keys back in the same fixed order as
 * the options list.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CountryCityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CountryCity>() {
    /**
     * The index of each name here is the branch number in the when of fromJson; reordering one
     * without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityId", "officialCityName", "cityMembershipState", "cityNames", "popularity")
    private val cityIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "cityId")
    /**
     * Also reused for cityMembershipState, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "officialCityName")
    private val cityNamesAdapter: JsonAdapter<List<LocalizedCityName>> = moshi.adapter(Types.newParameterizedType(List::class.java, LocalizedCityName::class.java), emptySet(), "cityNames")
    private val popularityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "popularity")
    
    override fun fromJson(reader: JsonReader): CountryCity {
        var cityId: Long? = null
        var officialCityName: String? = null
        var cityMembershipState: String? = null
        var cityNames: List<LocalizedCityName>? = null
        var popularity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required key throws on an explicit JSON null right here, before the object
                // is finished; a repeated key overwrites the earlier value.
                0 -> cityId = cityIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId", reader)
                1 -> officialCityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officialCityName", "officialCityName", reader)
                2 -> cityMembershipState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityMembershipState", "cityMembershipState", reader)
                3 -> cityNames = cityNamesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityNames", "cityNames", reader)
                4 -> popularity = popularityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popularity", "popularity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Because selectName left the unmatched name unread, skipName above and
                    // skipValue here together move past the whole key and value pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both cityId and
        // popularity fails on cityId first.
        return CountryCity(
                cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
                officialCityName = officialCityName ?: throw Util.missingProperty("officialCityName", "officialCityName", reader),
                cityMembershipState = cityMembershipState ?: throw Util.missingProperty("cityMembershipState", "cityMembershipState", reader),
                cityNames = cityNames ?: throw Util.missingProperty("cityNames", "cityNames", reader),
                popularity = popularity ?: throw Util.missingProperty("popularity", "popularity", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: CountryCity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityId")
        cityIdAdapter.toJson(writer, value.cityId)
        writer.name("officialCityName")
        stringAdapter.toJson(writer, value.officialCityName)
        writer.name("cityMembershipState")
        stringAdapter.toJson(writer, value.cityMembershipState)
        writer.name("cityNames")
        // Each LocalizedCityName is written through the list adapter obtained from Moshi; an empty
        // list is written as an empty array.
        cityNamesAdapter.toJson(writer, value.cityNames)
        writer.name("popularity")
        popularityAdapter.toJson(writer, value.popularity)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CountryCity").append(')')
    }
}
