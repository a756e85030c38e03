/*
 * Runs the location step of a scan, where the presenter does the work and this fragment only shows
 * its state and handles the location permission. After onViewCreated binds the buttons and calls
 * presenter.start(), the presenter calls back through LocationView to show the loading or error
 * card, to check or request the permission, and to read the scan id, scan type and products from
 * the navigation arguments. The answer to the permission request comes back in
 * onRequestPermissionsResult, which either calls presenter.findLocation() or reports the denial.
 * Every view access goes through the nullable binding, so a callback that arrives while there is
 * no binding changes nothing.
 */
package nl.quavivan.ecoScan.scan.location

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentScanLocationBinding
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import unnamed.BaseLocationFragment
import unnamed.LocationPresenter
import unnamed.LocationView
import unnamed.WasteContainerAdviceFragmentArgs

class LocationFragment :
    BaseLocationFragment(),
    LocationView {

    @Inject
    lateinit var presenter: LocationPresenter

    private val args by navArgs<WasteContainerAdviceFragmentArgs>()

    private var binding by nullableViewLifecycle<FragmentScanLocationBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentScanLocationBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is ever requested, so the first grant result decides. An empty
        // result array gives null and goes to the denied branch.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> presenter.findLocation()
            else -> {
                // With an empty permissions array the presenter is not told about the denial at
                // all.
                permissions.firstOrNull()?.let {
                    // Passes the negation of shouldShowRequestPermissionRationale for the
                    // requested permission, so true means the system would not show a rationale
                    // for it now.
                    presenter.onLocationPermissionDenied(
                        !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up and the buttons bound before start(), so listeners are already in
        // place when the presenter's first callbacks arrive.
        setupViews()
        bindButtons()
        presenter.start()
    }

    private fun setupViews() {
        // Initialize any views that needs to be initialized on the start of this page
    }

    /**
     * Hides all three cards and then shows only the given one. Passing null leaves every card
     * hidden.
     */
    private fun showState(state: MaterialCardView?) {
        binding?.cardError?.visibility = View.GONE
        binding?.cardLoading?.visibility = View.GONE
        binding?.cardResults?.visibility = View.GONE

        state?.visibility = View.VISIBLE
    }

    private fun bindButtons() {
        binding?.buttonFirst?.setOnClickListener(::onRetryClick)
        binding?.buttonSecond?.setOnClickListener(::onSettingsClick)
    }

    private fun onRetryClick(view: View) {
        presenter.findLocation()
    }

    private fun onSettingsClick(view: View) {
        presenter.onSettingsClicked()
    }

    private fun onDeniedRetryClick(view: View) {
        presenter.findLocation()
    }

    private fun onDeniedSettingsClick(view: View) {
        presenter.onSettingsClicked()
    }

    override fun showLoading() {
        showState(binding?.cardLoading)
    }

    override fun showError(message: String?) {
        // A null message falls back to the general error text.
        binding?.textMessage?.text = message ?: getString(R.string.error_message_general)
        showState(binding?.cardError)
    }

    override fun getScanId(): Long = args.id

    /**
     * Below API 23 a permission is granted at install time, so this returns true without a runtime
     * check.
     */
    override fun hasLocationPermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

    override fun requestLocationPermission() {
        // The result arrives in onRequestPermissionsResult, which does not compare the request
        // code.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
    }

    /**
     * Reuses the error card with the permission text, and binds the third and fourth buttons to
     * retry and to open the settings.
     */
    override fun showPermissionDenied() {
        binding?.textMessage?.text = getString(R.string.scan_location_permission_denied_description)
        binding?.buttonThird?.setOnClickListener(::onDeniedRetryClick)
        binding?.buttonFourth?.setOnClickListener(::onDeniedSettingsClick)
        showState(binding?.cardError)
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getScanType(): ScanType = args.scanType

    /**
     * toList gives callers their own list rather than the arguments' list.
     */
    override fun getProducts(): List<ProductInfo> = args.products.toList()

    companion object {
        private const val REQUEST_CODE_LOCATION_PERMISSION = 1003
    }
}
