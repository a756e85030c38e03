package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * The city info screen as its presenter sees it; getLifecycleOwner is the owner that results are
 * observed against.
 */
interface CityInfoViewContract {
    fun showError(message: String?)
    fun showLoading()

    fun getLifecycleOwner(): LifecycleOwner
    fun getSelectedCity(): CityInfo?
    fun setSelectedCity(cityInfo: CityInfo)
}
