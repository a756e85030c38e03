/*
 * Supplies a fragment's arguments bundle to lazy argument readers, throwing IllegalStateException
 * when the fragment has none.
 */
package nl.quavivan.ecoScan.scan

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : ()-> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw  IllegalStateException("Fragment $fragment has null arguments")
    }
}
