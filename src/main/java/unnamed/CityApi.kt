/*
 * Retrofit endpoint that loads a country's city list from a JSON resource named by its country
 * code.
 */
package unnamed

import nl.quavivan.ecoScan.data.city.models.CountryCitiesResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CityApi {
    @GET("{countryCode}.json")
    suspend fun fetchCities(
        @Path("countryCode") countryCode: String
    ): Response<CountryCitiesResponseBody>
}
