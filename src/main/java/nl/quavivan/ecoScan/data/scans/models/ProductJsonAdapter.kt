/*
 * Converts Product values to and from JSON objects with five keys, using field adapters taken from
 * the Moshi instance passed in. fromJson matches each key to an index in the options table and
 * keeps the value in a local variable. It builds the Product only after the object closes, so keys
 * may come in any order. toJson writes the same five keys in a fixed order. localizedName,
 * synonyms and systemName are required, while productCategory and popularity may be null or
 * absent.
 */
package nl.quavivan.ecoScan.data.scans.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

    /**
     * The order of these names fixes the indices 0 to 4 that selectName returns and that the when
     * branches in fromJson rely on, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "localizedName",
        "productCategory",
        "popularity",
        "synonyms",
        "systemName"
    )

    /**
     * Shared by localizedName and systemName; fromJson does its own null checks on what this
     * returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "localizedName"
    )

    private val productCategoryAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "productCategory"
    )

    /**
     * Uses the boxed Integer type, so a JSON null reads as a null popularity instead of failing.
     */
    private val popularityAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "popularity"
    )

    private val synonymsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "synonyms"
    )

    override fun fromJson(reader: JsonReader): Product {
        var localizedName: String? = null
        var productCategory: String? = null
        var popularity: Int? = null
        var synonyms: List<String>? = null
        var systemName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once and names the key.
                0 -> localizedName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "localizedName", "localizedName",
                        reader
                    )
                1 -> productCategory = productCategoryAdapter.fromJson(reader)
                2 -> popularity = popularityAdapter.fromJson(reader)
                3 -> synonyms = synonymsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("synonyms", "synonyms", reader)
                4 -> systemName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("systemName", "systemName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. For example, an object with only localizedName
        // and synonyms fails here on systemName.
        return Product(
            localizedName = localizedName ?: throw Util.missingProperty(
                "localizedName",
                "localizedName", reader
            ),
            productCategory = productCategory,
            popularity = popularity,
            synonyms = synonyms ?: throw Util.missingProperty("synonyms", "synonyms", reader),
            systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localizedName")
        stringAdapter.toJson(writer, value_.localizedName)
        writer.name("productCategory")
        productCategoryAdapter.toJson(writer, value_.productCategory)
        writer.name("popularity")
        popularityAdapter.toJson(writer, value_.popularity)
        writer.name("synonyms")
        synonymsAdapter.toJson(writer, value_.synonyms)
        writer.name("systemName")
        stringAdapter.toJson(writer, value_.systemName)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of the text: 21 for the prefix and its parenthesis, 7 for
     * Product, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
