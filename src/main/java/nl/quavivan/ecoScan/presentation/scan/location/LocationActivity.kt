/*
 * Shows the location step of a scan: it reads the scan id, scan type and product list from its
 * launching intent, hands them to the presenter on request, and switches between the loading,
 * error and results cards as the presenter calls back. onCreate runs in a fixed order: it injects
 * dependencies, inflates the layout, wires the buttons, then calls presenter.start(). The
 * presenter drives the permission flow through hasLocationPermission and
 * requestLocationPermission. The system's answer comes back through onRequestPermissionsResult,
 * which either retries findLocation or reports the denial.
 */
package nl.quavivan.ecoScan.presentation.scan.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.LocationPresenterContract
import unnamed.CoreModule
import unnamed.DaggerLocationActivityComponent
import nl.quavivan.ecoScan.databinding.FragmentScanLocationBinding
import unnamed.LocationModule
import unnamed.LocationView

class LocationActivity : AbstractMenuActivity(), LocationView {

    companion object {
        /**
         * The product list is wrapped in an ArrayList before it goes into the extras, and the scan
         * type is stored by enum name; getProducts and getScanType read them back.
         */
        fun createIntent(
            activity: Activity,
            id: Long,
            scanType: ScanType,
            products: List<ProductInfo>
        ): Intent {
            return Intent(activity, LocationActivity::class.java)
                .apply {
                    putExtra("intent_id", id)
                    putExtra(INTENT_PRODUCTS, ArrayList(products))
                    putExtra(INTENT_SCAN_TYPE, scanType.name)
                }
        }

        private const val INTENT_PRODUCTS = "intent_products"
        private const val INTENT_SCAN_TYPE = "intent_scan_type"

        /**
         * Request code passed to requestPermissions; it is internal so code elsewhere in the
         * module can refer to it.
         */
        internal const val REQUEST_LOCATION_AND_READ_PERMISSION_CODE = 1003
    }

    @Inject
    lateinit var presenter: LocationPresenterContract

    override fun getContentType(): String? {
        return "scan_location"
    }

    private var binding: FragmentScanLocationBinding? = null

    /**
     * Builds the screen component from the Hilt entry point CoreModule plus a LocationModule bound
     * to this view; inject fills the lateinit presenter.
     */
    private fun injectDependencies() {
        DaggerLocationActivityComponent.builder()
            .setContext(this)
            .setAppComponent(
                EntryPointAccessors.fromApplication(
                    applicationContext,
                    CoreModule::class.java
                )
            )
            .setModule(LocationModule(this))
            .build()
            .inject(this)
    }

    /**
     * Hides all three cards before showing the requested one, so at most one card is visible;
     * passing null leaves all of them hidden.
     */
    private fun showCard(cardToShow: MaterialCardView?) {
        binding?.cardError?.isVisible = false
        binding?.cardLoading?.isVisible = false
        binding?.cardResults?.isVisible = false

        cardToShow?.isVisible = true
    }

    private fun setupButtons() {
        binding?.buttonFirst?.setOnClickListener { presenter.findLocation() }
        binding?.buttonSecond?.setOnClickListener { presenter.onSettingsClicked() }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun showLoading() {
        showCard(binding?.cardLoading)
    }

    override fun showError(message: String?) {
        binding?.textMessage?.text = message ?: getString(R.string.error_message_general)

        showCard(binding?.cardError)
    }

    override fun getScanType(): ScanType {
        // A missing or unrecognised extra falls back to BARCODE.
        return ScanType.fromName(intent.getStringExtra(INTENT_SCAN_TYPE)) ?: ScanType.BARCODE
    }

    override fun getScanId(): Long {
        // Returns 0 when the intent carries no id extra.
        return intent.getLongExtra("intent_id", 0L)
    }

    override fun getProducts(): List<ProductInfo> {
        return intent.getParcelableArrayListExtra(INTENT_PRODUCTS) ?: listOf()
    }

    override fun hasLocationPermission(): Boolean {
        // From Marshmallow on, check the runtime permission
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // For older builds, the permission is granted at installation
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit presenter is set before anything in onCreate or
        // the click listeners uses it.
        injectDependencies()

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_scan_location)

        initViews()
        setupButtons()

        // Started last so any immediate callback such as showLoading finds the binding and
        // listeners in place.
        presenter.start()
    }

    private fun initViews() {
        // empty
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults array, as with a cancelled request, counts as denied. If
        // permissions is also empty, nothing is reported.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            permissions.firstOrNull()?.let { permission ->
                presenter.onLocationPermissionDenied(
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permission
                    )
                )
            }
        } else {
            presenter.findLocation()
        }
    }

    override fun requestLocationPermission() {
        // Below Marshmallow nothing is requested, matching hasLocationPermission returning true
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_AND_READ_PERMISSION_CODE
            )
        }
    }

    override fun showPermissionDenied() {
        binding?.textMessage?.text =
            getString(R.string.scan_location_permission_denied_description)

        // The denied state reuses the error card, but wires the third and fourth buttons to retry
        // and open settings.
        binding?.buttonThird?.setOnClickListener { presenter.findLocation() }
        binding?.buttonFourth?.setOnClickListener { presenter.onSettingsClicked() }

        showCard(binding?.cardError)
    }
}
