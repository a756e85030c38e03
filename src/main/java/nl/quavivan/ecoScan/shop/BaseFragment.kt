package nl.quavivan.ecoScan.shop

import android.content.Context
import androidx.fragment.app.Fragment
import unnamed.Components

/**
 * Injects ShopFragment from the object graph when it is attached, before its onCreate.
 */
abstract class BaseFragment : Fragment() {
    override fun onAttach(context: Context) {
        Components.fragment(this).injectShopFragment(this as ShopFragment)
        super.onAttach(context)
    }
}
