package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.views.city.search.CitySearchFragment

/**
 * Injects CitySearchFragment from the object graph when it is attached, before its onCreate.
 */
abstract class BaseCitySearchFragment : Fragment() {
    override fun onAttach(context: Context) {
        Components.fragment(this).injectCitySearchFragment(this as CitySearchFragment)
        super.onAttach(context)
    }
}
