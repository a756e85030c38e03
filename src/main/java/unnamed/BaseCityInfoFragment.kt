package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.views.city.info.CityInfoFragment

/**
 * Injects CityInfoFragment from the object graph when it is attached, before its onCreate.
 */
abstract class BaseCityInfoFragment : Fragment() {
    override fun onAttach(context: Context) {
        Components.fragment(this).injectCityInfoFragment(this as CityInfoFragment)
        super.onAttach(context)
    }
}
