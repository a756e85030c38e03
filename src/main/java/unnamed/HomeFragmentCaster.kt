/*
 * Casts any Fragment with `as`, so a fragment that is not a HomeFragment throws
 * ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.home.HomeFragment

/**
 * Casts fragments to [HomeFragment].
 */
object HomeFragmentCaster {
    fun asHomeFragment(fragment: Fragment): HomeFragment = fragment as HomeFragment
}
