package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.dalsatra.android.core.extensions.Result

/**
 * The cities of one country, as the city search reads them.
 */
interface CityInfoRepository2 {
    suspend fun getCitiesByCountry(cityCode: String): Result<List<CityInfo>>
}
