/*
 * Shows the first screen of city setup, with two choices. Adding a city moves to the city search
 * destination within the activity's navigation graph. Choosing later leaves the flow for the main
 * screen and finishes the hosting activity.
 */
package nl.quavivan.ecoScan.views.city.start

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentCityStartBinding
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import nl.quavivan.ecoScan.main.MainNavigationActivity
import unnamed.BaseFragment
import unnamed.findNavController

class StartFragment : BaseFragment() {

    private var binding by nullableViewLifecycle<FragmentCityStartBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentCityStartBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.buttonAddCity?.setOnClickListener {
            // Navigates through the activity's nav host, so nothing happens if the fragment is no
            // longer attached.
            activity?.findNavController(R.id.nav_host_fragment)?.navigate(R.id.navigation_city_search)
        }
        binding?.buttonLater?.setOnClickListener {
            // A main screen already below this flow is brought back rather than opened twice.
            startActivity(MainNavigationActivity.newIntent(requireActivity()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            // Finishing the host removes this setup flow from the back stack, so Back from the
            // main screen does not return here.
            activity?.finish()
        }
    }
}
