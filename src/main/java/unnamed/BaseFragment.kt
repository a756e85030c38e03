package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.home.HomeFragment
import nl.quavivan.ecoScan.info.InfoFragment
import nl.quavivan.ecoScan.scan.ScanFragment
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment
import nl.quavivan.ecoScan.views.city.start.StartFragment

/**
 * Abstract common parent of the fragments that have no base of their own; injects each from the
 * object graph when it is attached, before its onCreate.
 */
abstract class BaseFragment : Fragment() {
    override fun onAttach(context: Context) {
        val component = Components.fragment(this)
        when (this) {
            is HomeFragment -> component.injectHomeFragment(this)
            is InfoFragment -> component.injectInfoFragment(this)
            is ScanFragment -> component.injectScanFragment(this)
            is ScanValidationFragment -> component.injectScanValidationFragment(this)
            is StartFragment -> component.injectStartFragment(this)
            is WasteDetailFragment -> component.injectWasteDetailFragment(this)
        }
        super.onAttach(context)
    }
}
