/*
 * Casts a Fragment to LocationFragment unchecked; any other fragment type throws
 * ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.scan.location.LocationFragment

object FragmentCasts {

    fun asLocationFragment(fragment: Fragment): LocationFragment {
        return fragment as LocationFragment
    }
}
