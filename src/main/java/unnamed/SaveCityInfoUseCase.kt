package unnamed

import androidx.lifecycle.LiveData
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.dalsatra.android.core.extensions.Result

/**
 * Saves the city to the user's account and, once the server took it, keeps its answer on the device.
 */
class SaveCityInfoUseCase(
    private val cityInfoHolder: CityInfoHolder,
    private val cityInfoRepository: CityInfoRepository
) {
    fun execute(cityInfo: CityInfo): LiveData<Result<CityInfo>> = backgroundData {
        cityInfoRepository.saveCityInfo(cityInfo).also { result -> result.data?.let { cityInfoHolder.cityInfo = it } }
    }
}
