/*
 * Casts a Fragment to CityInfoFragment; any other fragment type throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.views.city.info.CityInfoFragment

object CityInfoFragmentCaster {
    fun asCityInfoFragment(fragment: Fragment): CityInfoFragment {
        return fragment as CityInfoFragment
    }
}
