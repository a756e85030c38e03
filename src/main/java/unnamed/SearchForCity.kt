/*
 * Finds the cities of one country that match a typed term and emits a Result through
 * backgroundData. Matches are sorted by popularity; a success without matches yields one
 * placeholder city, and repository errors or other states are passed on.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.ResultStatus

class SearchForCity(private val cityInfoRepository: CityInfoRepository2) {

    fun searchCities(searchTerm: String, countryCode: String): LiveData<Result<List<CityInfo>>> {
        return backgroundData {
            var searchCityName = searchTerm.trim()
            var searchCountryName: String? = null

            // A term like "City (Country)" is split into the city name and the part in parentheses
            if (searchTerm.contains(" (")) {
                searchCityName = searchTerm.substring(0, searchTerm.indexOf(" (")).trim()
                // For "Lisbon (PT)", the city part is "Lisbon" and this gives "PT)", which the
                // next step cuts to "PT".
                searchCountryName = searchTerm.substring(searchTerm.indexOf(" (") + 2)
                if (searchCountryName.contains(")")) {
                    searchCountryName = searchCountryName.substring(0, searchCountryName.indexOf(")"))
                }
            }
            val cityList = cityInfoRepository.getCitiesByCountry(countryCode)
            // Only a truly empty term short-circuits; a term of spaces still searches for an empty
            // name.
            if (searchTerm.isEmpty()) {
                Result.success(emptyList())
            } else if (cityList.status == ResultStatus.SUCCESS) {
                // A city matches when any of its names equals the city part, ignoring case, and,
                // if a country part was given, that part equals its countryCode.
                val filterIds = cityList.data?.filter { cityInfo ->
                    cityInfo.cityNames.any { it -> it.equals(searchCityName, true) }
                            && (searchCountryName == null ||
                            searchCountryName.equals(cityInfo.countryCode, true)
                            )
                }
                // Both sorts are stable, so cities of equal popularity stay in name order.
                val data = filterIds?.sortedBy { cityInfo -> cityInfo.localizedName }
                        ?.sortedByDescending { cityInfo -> cityInfo.popularity }
                        ?: emptyList()
                if (data.isEmpty()) {
                    // The placeholder has id -1, the typed name, UNKNOWN membership, country "?"
                    // and popularity 0.
                    Result.success(listOf(CityInfo(-1, searchCityName, searchCityName,
                            CityMembershipState.UNKNOWN, listOf(searchCityName), "?", 0)))
                } else {
                    Result.success(data)
                }
            } else if (cityList.status == ResultStatus.ERROR) {
                Result.error(cityList.errorCode, cityList.message)
            } else {
                Result.loading()
            }
        }
    }
}
