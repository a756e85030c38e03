/*
 * Use case that passes the city info and chosen SeparationType to the repository's update inside
 * backgroundData. It returns the resulting LiveData of Result<CityInfo> to the caller.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.dalsatra.android.core.extensions.Result

class UpdateCitySortingType(private val userCityInfoRepository: CityInfoRepository) {

    operator fun invoke(cityInfo: CityInfo, citySortingType: SeparationType): LiveData<Result<CityInfo>> {

        return backgroundData { userCityInfoRepository.updateCityInfo(cityInfo, citySortingType) }
    }
}
