package nl.quavivan.ecoScan.scan

import android.content.Context
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment
import unnamed.Components

/**
 * Injects WasteContainerAdviceFragment from the object graph when it is attached, before its onCreate.
 */
abstract class BaseFragment : Fragment() {
    override fun onAttach(context: Context) {
        Components.fragment(this).injectWasteAdviceFragment(this as WasteContainerAdviceFragment)
        super.onAttach(context)
    }
}
