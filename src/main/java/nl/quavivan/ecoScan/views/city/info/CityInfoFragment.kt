/*
 * Shows one city's separation membership and lets the user choose a separation type for it, acting
 * as the view for CityInfoPresenterContract. The city comes from the navigation arguments unless
 * setSelectedCity has stored another. The presenter is started in onStart and stopped in onStop.
 * It pushes state through showLoading, showError and setSelectedCity and gets the save choice
 * through onSortingSelected. Every view access goes through the nullable binding.
 */
package nl.quavivan.ecoScan.views.city.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentCityInfoBinding
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import nl.quavivan.ecoScan.models.ViewState
import unnamed.BaseCityInfoFragment
import unnamed.CityInfoFragmentArgs
import unnamed.CityInfoPresenterContract
import unnamed.CityInfoViewContract

/**
 * Fragment that holds information about a city
 */
class CityInfoFragment : BaseCityInfoFragment(), CityInfoViewContract {

    companion object Factory

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: CityInfoFragmentArgs by
    navArgs()

    /**
     * Stores the binding widget
     */
    private var binding: FragmentCityInfoBinding? by nullableViewLifecycle()

    @set:Inject
    lateinit var presenter: CityInfoPresenterContract

    /**
     * Null until setSelectedCity or setCityInfo stores a city, or getSelectedCity fills it from
     * the navigation arguments.
     */
    private var cityInfo: CityInfo? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // attachToRoot is false because the fragment adds the returned view to the container
            // itself.
            val binding = FragmentCityInfoBinding.inflate(inflater, container, false)
            this.binding = binding
            return binding.root
    }

    /**
     * Bind click listeners
     */
    private fun bindListeners() {
        binding?.saveButton?.setOnClickListener({ onSaveClicked(it) })
    }

    /**
     * What to do when the 'save' button is clicked.
     *
     * It will get the selected sorting type, based on which radiobutton is checked.
     *
     * And pass that information to the presenter
     *
     * @param view The saveButton
     */
    private fun onSaveClicked(view: View) {
        binding?.separationRadioGroup?.checkedRadioButtonId.let {
            var sortingType: SeparationType = SeparationType.UNKNOWN

            // The checked id is compared with each button's id; with nothing checked the group
            // reports -1, which matches neither, so UNKNOWN is sent.
            when (it) {
                binding?.postSeparationButton?.id -> {
                    sortingType = SeparationType.POST_SEPARATION
                }
                binding?.sourceSeparationButton?.id -> {
                    sortingType = SeparationType.SOURCE_SEPARATION
                }
            }
            // The presenter is called whatever was chosen, including UNKNOWN.
            presenter.onSortingSelected(sortingType)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Listeners are bound only in onViewCreated, after onCreateView has assigned the binding
        // they read.
        bindListeners()
    }

    /**
     * To initialise views
     */
    private fun initViews() {

    }

    /**
     * Set the city as selected, with information about the memberships in that city
     */
    override fun setSelectedCity(cityInfo: CityInfo) {
        // Storing the city first makes later getSelectedCity calls return it instead of the
        // navigation argument.
        setCityInfo(cityInfo)
        binding?.setViewState(ViewState.DATA)
        when (cityInfo.cityMembershipState) {
            CityMembershipState.UNKNOWN -> {
                binding?.membershipStateText?.text = getString(R.string.city_add_info_membership_state_unknown_country, cityInfo.localizedName)
            }
            CityMembershipState.SUPPORT_CITY -> {
                binding?.membershipStateText?.text = getString(R.string.city_add_info_membership_state_support_city, cityInfo.localizedName)
            }
            CityMembershipState.SUPPORT_COUNTRY -> {
                binding?.membershipStateText?.text = getString(R.string.city_add_info_membership_state_support_country, cityInfo.localizedName, cityInfo.localizedName)
                // The check uses the navigation argument's country code, not that of the city
                // passed in, and only the exact value "NL" shows the unknown-city row.
                if (getNavigationArgs().cityInfo.countryCode == "NL") {
                    binding?.unknownCityLayout?.visibility = View.VISIBLE
                    binding?.unknownCityText?.text = getString(R.string.city_add_info_membership_state_unknown_city, cityInfo.localizedName)
                }
            }
            CityMembershipState.KNOWN_CITY_COUNTRY -> {
                // Same text as SUPPORT_COUNTRY, but without the unknown-city row.
                binding?.membershipStateText?.text = getString(R.string.city_add_info_membership_state_support_country, cityInfo.localizedName, cityInfo.localizedName)
            }
        }
    }

    override fun showLoading() {
        binding?.setViewState(ViewState.LOADING)
    }

    override fun showError(message: String?) {
        // Any message, including null, puts the view in the ERROR state. The value itself is
        // not read.
        binding?.setViewState(ViewState.ERROR)
    }

    /**
     * Returns this fragment
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        // The fragment itself is returned as lifecycle owner, not its view lifecycle.
        return this
    }

    /**
     * Get selected city
     */
    override fun getSelectedCity(): CityInfo? {
        // Filled lazily: the first call with nothing stored copies the navigation argument, and
        // after setCityInfo(null) the next call reads it again.
        if(cityInfo == null) {
            cityInfo = getNavigationArgs().cityInfo
        }
       return cityInfo
    }

    fun setCityInfo(cityInfo: CityInfo?) {this.cityInfo = cityInfo}

    /**
     * Get the navigation arguments containing the CityInfo object
     */
    private fun getNavigationArgs() : CityInfoFragmentArgs {
        return args
    }
}
