package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * The city info screen as its presenter sees it; getViewContract is the owner that results are
 * observed against.
 */
interface CityInfoViewContract {
    fun setCountryCode(countryCode: String?)
    fun showLoading()

    fun getViewContract(): LifecycleOwner
    fun getSelectedCity(): CityInfo?
    fun setSelectedCity(cityInfo: CityInfo)
}
