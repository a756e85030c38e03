/*
 * Loads a country's cities from CityApi, maps each into CityInfo with names picked for the device
 * language, and keeps the list per code in cityCache. Every call returns a success Result. Errors,
 * unsuccessful responses and empty bodies give an empty list that is not cached, so a later call
 * tries again.
 */
package unnamed

import nl.quavivan.ecoScan.data.city.models.CountryCity
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.dalsatra.android.core.extensions.Result
import java.util.Locale

class CityCollectionRepository(private val cityS3Api: CityApi) : CityInfoRepository2 {
    private val cityCache: MutableMap<String, List<CityInfo>> = mutableMapOf()

    private fun getLocalizedNames(city: CountryCity): List<String> {
        return if (city.cityNames.isEmpty()) listOf(city.officialCityName) else city.cityNames.map { it.cityName }
    }

    private fun getLocalizedName(languageCode: String, city: CountryCity): String {
        // Uses the name whose languageCode equals the device language, else the official name. For
        // example, device "nl" with entries for "en" and "nl" gets the "nl" name, and device "fr"
        // gets officialCityName.
        return city.cityNames.firstOrNull { it.languageCode == languageCode }?.cityName ?: city.officialCityName
    }

    override suspend fun getCitiesByCountry(cityCode: String): Result<List<CityInfo>> {
        // Cache
        if (cityCache.containsKey(cityCode)) {
            return Result.success(cityCache[cityCode] ?: listOf())
        }

        try {
            // Read once per fetch, so a cached list keeps the names of the language that was
            // active when it was loaded.
            val languageCode = Locale.getDefault().language
            // The API gets the lowercased code, but the cache key keeps the caller's casing, so
            // "NL" and "nl" are cached as separate entries.
            val response = cityS3Api.fetchCities(cityCode.lowercase(Locale.ROOT))
            if (response.isSuccessful) {
                response.body()?.let { countryCitiesResponse ->
                    val cities = countryCitiesResponse.cities.map {
                        CityInfo(
                            cityId = it.cityId,
                            officialCityName = it.officialCityName,
                            localizedName = getLocalizedName(languageCode, it),
                            cityMembershipState = CityMembershipState.fromState(it.cityMembershipState),
                            cityNames = getLocalizedNames(it),
                            countryCode = cityCode,
                            popularity = it.popularity,
                        )
                    }
                    cityCache[cityCode] = cities
                    return Result.success(cities)
                }
            }
        } catch (exception: Exception) {
            AppLogger.error(exception, "Could not get cities")
        }

        return Result.success(listOf())
    }
}
