/*
 * Converts EcoScanCityInfo to and from a JSON object with Moshi. The constructor resolves one
 * sub-adapter per value type from the given Moshi instance. fromJson streams the object key by key
 * into nullable locals and builds the instance only after the closing brace. toJson writes the
 * seven properties back under the same key names. Both directions share the key list and
 * sub-adapters, so renaming or adding a property means changing options, the fromJson branches and
 * toJson together.
 */
package nl.quavivan.ecoScan.data.city.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EcoScanCityInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EcoScanCityInfo>() {
    /**
     * Key order fixes the index selectName returns, so cityId is 0 and popularity is 6, matching
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityId", "officialCityName",
            "localizedName", "cityMembershipState", "cityNames", "countryCode", "popularity")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "cityId")

    /**
     * This single String adapter is reused for officialCityName, localizedName,
     * cityMembershipState and countryCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "officialCityName")

    /**
     * Types.newParameterizedType keeps the String element type, which List::class.java alone would
     * lose to erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "cityNames")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "popularity")

    /**
     * Capacity 37 is the exact result length: 21 for the prefix with its opening parenthesis, 15
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EcoScanCityInfo").append(')')
    }

    /**
     * The reader must be positioned at an object. A key present with a JSON null throws at once
     * via unexpectedNull, a key still absent at the end throws via missingProperty, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EcoScanCityInfo {
        var cityId: Long? = null
        var officialCityName: String? = null
        var localizedName: String? = null
        var cityMembershipState: String? = null
        var cityNames: List<String>? = null
        var countryCode: String? = null
        var popularity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId",
                        "cityId", reader)
                1 -> officialCityName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("officialCityName", "officialCityName", reader)
                2 -> localizedName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("localizedName", "localizedName", reader)
                3 -> cityMembershipState = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cityMembershipState", "cityMembershipState",
                    reader)
                4 -> cityNames = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cityNames", "cityNames", reader)
                5 -> countryCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                6 -> popularity = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popularity", "popularity", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The presence checks run after endObject so every key has been seen. For {"cityId":1} the
        // build fails on officialCityName, the first missing argument in order.
        reader.endObject()
        return EcoScanCityInfo(
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            officialCityName = officialCityName ?: throw Util.missingProperty("officialCityName", "officialCityName", reader),
            localizedName = localizedName ?: throw Util.missingProperty("localizedName", "localizedName", reader),
            cityMembershipState = cityMembershipState ?: throw Util.missingProperty("cityMembershipState", "cityMembershipState", reader),
            cityNames = cityNames ?: throw Util.missingProperty("cityNames", "cityNames", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            popularity = popularity ?: throw Util.missingProperty("popularity", "popularity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EcoScanCityInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as options, because none of them is
        // nullable.
        writer.beginObject()
        writer.name("cityId")
        longAdapter.toJson(writer, value.cityId)
        writer.name("officialCityName")
        stringAdapter.toJson(writer, value.officialCityName)
        writer.name("localizedName")
        stringAdapter.toJson(writer, value.localizedName)
        writer.name("cityMembershipState")
        stringAdapter.toJson(writer, value.cityMembershipState)
        writer.name("cityNames")
        listOfStringAdapter.toJson(writer, value.cityNames)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("popularity")
        intAdapter.toJson(writer, value.popularity)
        writer.endObject()
    }
}
