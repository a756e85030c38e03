/*
 * Suspending calls that store a city or change its separation type, each answering with the
 * resulting city in a Resource.
 */
package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.dalsatra.android.core.extensions.Resource

/**
 * The user's city on the server.
 */
interface CityInfoRepository {
    suspend fun saveCityInfo(cityInfo: CityInfo): Resource<CityInfo>

    suspend fun updateCityInfo(cityInfo: CityInfo, separationType: SeparationType): Resource<CityInfo>
}
