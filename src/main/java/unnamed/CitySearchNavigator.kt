package unnamed

import android.app.Activity
import androidx.navigation.findNavController
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.city.models.CityInfo

/**
 * Opens the info screen of a picked city within the add-city flow.
 */
class CitySearchNavigator(private val activity: Activity) {
    fun navigateToCity(cityInfo: CityInfo) {
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.navigation_city_info, CityInfoFragmentArgs(cityInfo).toBundle())
    }
}
