package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.scan.location.LocationFragment

/**
 * Injects LocationFragment from the object graph when it is attached, before its onCreate.
 */
abstract class BaseLocationFragment : Fragment() {
    override fun onAttach(context: Context) {
        Components.fragment(this).injectLocationFragment(this as LocationFragment)
        super.onAttach(context)
    }
}
