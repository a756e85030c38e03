package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.scan.product.ProductFragment

/**
 * Injects ProductFragment from the object graph when it is attached, before its onCreate.
 */
abstract class BaseProductFragment : Fragment() {
    override fun onAttach(context: Context) {
        Components.fragment(this).injectProductFragment(this as ProductFragment)
        super.onAttach(context)
    }
}
