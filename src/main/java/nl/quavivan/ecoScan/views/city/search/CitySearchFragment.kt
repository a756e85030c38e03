/*
 * Lets the user find a city by typing, by current location, or by choosing a country. Each user
 * action is handed to the injected presenter, and results come back through the overridden view
 * interface methods. Queries always carry the selected country code, which is kept in a fragment
 * field rather than in the view, so it outlives view recreation. The presenter is resumed and
 * paused together with the fragment.
 */
package nl.quavivan.ecoScan.views.city.search

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.mukesh.countrypicker.CountryPicker
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentCitySearchBinding
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import unnamed.BaseCitySearchFragment
import unnamed.CitySearchAdapter
import unnamed.CitySearchPresenter
import unnamed.CitySearchView
import unnamed.MvpView
import unnamed.loadCountryFlag

class CitySearchFragment : BaseCitySearchFragment(), CitySearchView {

    override fun getLifecycleOwner(): MvpView {
        return this
    }

    @Inject
    lateinit var presenter: CitySearchPresenter

    /**
     * Every access goes through ?., so a view method called while no binding is set does nothing
     * instead of throwing.
     */
    private var binding by nullableViewLifecycle<FragmentCitySearchBinding>()

    /**
     * Empty means no country chosen yet; it is sent with each query and survives when only the
     * view is recreated.
     */
    private var countryCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentCitySearchBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // Pauses the presenter before the fragment itself, the reverse of the order in onResume.
        presenter.onPause()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        // A view made again (Back from the city's info) shows the country its searches still use.
        if (countryCode.isNotEmpty()) showCountryCode(countryCode)
    }

    private fun setupListeners() {
        // Only an ACTION_UP counts as a tap. On the right side, the hit zone is the width of the
        // right compound drawable (index 2), so with right = 1000 and a 60 px icon any rawX ≥ 940
        // asks for location. On the left, it is the left padding plus 50 px. Returning true
        // consumes the event; false leaves normal text editing untouched.
        binding?.search?.setOnTouchListener { _, event -> // RIGHT = 2, LEFT = 0
            binding?.search?.let { editText ->

                if (event.action == MotionEvent.ACTION_UP && event.rawX >= (editText.right - editText.compoundDrawables[2].bounds.width())) {
                    // your action for drawable click event
                    presenter.onMyLocationClicked()
                    true
                } else if (event.action == MotionEvent.ACTION_UP && event.rawX <= (editText.totalPaddingLeft + 50)) {
                    // your action for drawable click event
                    presenter.onCountryPickerRequested()
                    true
                } else
                    false
            } ?: false
        }
        // Fires on every edit, including text set by showSearchText, and pairs the text with the
        // country code current at that moment.
        binding?.search?.doAfterTextChanged { text ->
            presenter.onQueryTextChanged(text.toString(), countryCode)
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the presenter directly, so the list can reach it without going through
        // this fragment.
        binding?.cities?.adapter = CitySearchAdapter(requireActivity(), presenter)
    }

    override fun requestLocationPermission() {
        // The answer arrives in onRequestPermissionsResult below.
        requestPermissions(arrayOf(ACCESS_FINE_LOCATION), PERMISSION_REQUEST_LOCATION)
    }

    override fun showLocationPermissionRationale() {
        // Cancel only closes the dialog. OK hands the decision back to the presenter.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.city_add_search_dialog_location_permission_title)
                .setMessage(R.string.city_add_search_dialog_location_permission_description)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    presenter.onLocationDialogConfirmed()
                }
                .show()
    }

    override fun showSearchText(text: String) {
        binding?.search?.setText(text)
    }

    override fun showCountryCode(countryCode: String) {
        // Stored before the icon is drawn, so later queries use this country even if there is no
        // view to update.
        this.countryCode = countryCode
        binding?.searchLayout?.startIconDrawable = countryCode.loadCountryFlag(requireContext())
    }

    override fun hasLocationPermission(): Boolean {
        // Below API 23, permissions are granted at install time, so the runtime check is skipped
        // and the answer is always true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun showUnknownCityDialog(item: CityInfo) {
        val cityPlaceName = getString(
                R.string.city_add_search_dialog_confirm_unknown_city_description,
                item.localizedName
        )
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.city_add_search_dialog_confirm_unknown_city_title)
                .setMessage(cityPlaceName)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    item.countryCode = "-"
                    presenter.onUnknownCityConfirmed(item)
                }
                .show()
    }

    override fun showCountryPicker() {
        // A searchable country list. Only the picked country's code goes to the presenter.
        CountryPicker.Builder()
                .canSearch(true)
                .with(requireActivity())
                .listener { country ->
                    presenter.onCountryPicked(country.code)
                }.build().showDialog(requireActivity() as AppCompatActivity)
    }

    override fun showCities(cities: List<CityInfo>) {
        (binding?.cities?.adapter as? CitySearchAdapter)?.setSearchResults(cities)
        // An empty result hides the whole results container, not just the list rows.
        if (cities.isEmpty()) {
            binding?.searchResultsContainer?.visibility = View.GONE
        } else {
            binding?.searchResultsContainer?.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read, because a single permission is requested. An empty array,
        // as with an interrupted request, counts as not granted.
        val firstGrantResult = grantResults.firstOrNull()
        if (firstGrantResult == PackageManager.PERMISSION_GRANTED) {
            presenter.onLocationPermissionGranted()
        } else {
            val firstPermission = permissions.firstOrNull()
            if (firstPermission != null) {
                // Android returns false for shouldShowRequestPermissionRationale after a denial
                // with "don't ask again", so true is passed for a permanent denial. If the
                // permissions array is empty, nothing is reported.
                presenter.onLocationPermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), firstPermission))
            }
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_LOCATION = 1003
    }

}
