/*
 * Shows the product-selection step after a barcode or image scan. One of two intent factories
 * launches it, and the scan-type extra decides both the wording and what the barcode extra holds.
 * onCreate injects dependencies, inflates the layout, attaches a ProductAdapter to the result list
 * and another to the manual-search list, and wires listeners. Only then does it call
 * presenter.load(). The presenter then drives the screen through the view callbacks. The loading,
 * error, result-list and manual-search callbacks swap the visible card, while the others update
 * content in place.
 */
package nl.quavivan.ecoScan.presentation.scan.product

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import unnamed.AppLogger
import unnamed.CoreModule
import unnamed.DaggerProductActivityComponent
import nl.quavivan.ecoScan.databinding.FragmentScanProductsBinding
import unnamed.ProductAdapter
import unnamed.ProductModule
import unnamed.ScanResultPresenter
import unnamed.ProductView

class ProductActivity : AbstractMenuActivity(), ProductView {

    companion object {
        /**
         * The format is stored by its systemName so getBarcodeFormat can map it back through
         * fromSystemName.
         */
        fun createBarcodeIntent(activity: Activity, barcode: String, barcodeFormat: BarcodeFormat): Intent {
            return Intent(activity, ProductActivity::class.java)
                .apply {
                    putExtra(INTENT_BARCODE, barcode)
                    putExtra(INTENT_BARCODE_FORMAT, barcodeFormat.systemName)
                    putExtra(INTENT_SCAN_TYPE, ScanType.BARCODE.name)
                }
        }

        fun createImageIntent(activity: Activity,  imagePath: String?): Intent {
            AppLogger.debug("ALEX -> createImageIntent products ")
            return Intent(activity, ProductActivity::class.java)
                .apply {
                    // The image path goes under the barcode key, so getBarcode returns the path
                    // for IMAGE scans. No format extra is written, so getBarcodeFormat passes null
                    // to fromSystemName.
                    putExtra(INTENT_BARCODE, imagePath)
                    putExtra(INTENT_SCAN_TYPE, ScanType.IMAGE.name)
                }
        }

        /**
         * Keys shared by both intent factories and the getters below.
         */
        private const val INTENT_BARCODE = "intent_barcode"
        private const val INTENT_BARCODE_FORMAT = "intent_barcode_format"
        private const val INTENT_SCAN_TYPE = "intent_scan_type"
    }

    @Inject
    lateinit var presenter: ScanResultPresenter

    override fun getContentType(): String? {
        return "scan_select_product"
    }

    private var binding: FragmentScanProductsBinding? = null

    private fun injectDependencies() {
        DaggerProductActivityComponent.builder()
            .setContext(this)
            .setAppComponent(
                EntryPointAccessors.fromApplication(
                    applicationContext,
                    CoreModule::class.java
                )
            )
            .setModule(ProductModule(this))
            .build()
            .inject(this)
    }

    /**
     * Hides all four cards, then shows the requested one; a null argument leaves none visible.
     */
    private fun showCard(cardToShow: MaterialCardView?) {
        binding?.cardError?.isVisible = false
        binding?.cardLoading?.isVisible = false
        binding?.cardList?.isVisible = false

        binding?.cardManualSearch?.isVisible = false

        cardToShow?.isVisible = true
    }

    private fun setupClickListeners() {
        binding?.tempLayoutNotRecognized?.setOnClickListener { presenter.onManualSearchClicked() }
        // Selecting all skips per-item choice and moves straight on through navigateToNext.
        binding?.tempLayoutSelectAll?.setOnClickListener { presenter.navigateToNext() }

        // Fires on every edit with the whole current text, so typing "abc" sends "a", "ab", then
        // "abc" to onSearch.
        binding?.textInputEditTextManualSearch?.doAfterTextChanged {
            presenter.onSearch(it.toString())
        }
    }

    /**
     * Each list gets its own adapter instance, so showSearchResults and showResults update them
     * independently through the cast in each method.
     */
    private fun setupRecyclerViews() {
        // setup list
        binding?.recyclerView?.adapter =
            ProductAdapter(this, presenter)

        binding?.recyclerViewManualSearch?.adapter =
            ProductAdapter(this, presenter)
    }

    /**
     * The activity serves as its own lifecycle owner for the presenter.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun showLoading() {
        // Any non-BARCODE type, including IMAGE, gets the image loading text.
        binding?.textLoadingDescription?.text = if (getScanType() == ScanType.BARCODE) {
            getString(R.string.scan_product_loading_barcode_description)
        } else {
            getString(R.string.scan_product_loading_image_description)
        }

        showCard(binding?.cardLoading)
    }

    override fun showError(message: String?) {
        binding?.textErrorDescription?.text = message ?: getString(R.string.error_message_general)

        showCard(binding?.cardError)
    }

    override fun showBarcode(barcode: String) {
        binding?.textListDescription?.text =
            getString(R.string.scan_product_select_waste_barcode_header_description, barcode)
    }

    override fun showPreview(bitmap: Bitmap) {
        // A bitmap too large to draw raises OutOfMemoryError; the bundled image is shown instead,
        // and the title becomes visible in either case.
        try {
            binding?.imageCaptured?.setImageBitmap(bitmap) // The UI that uses the Bitmap
        } catch (e: OutOfMemoryError) {
            AppLogger.debug("Could not load preview, load default")
            binding?.imageCaptured?.setImageResource(R.drawable.correct_scan_image)
        }

        binding?.layoutCorrectImageTitle?.visibility = View.VISIBLE
    }

    override fun getBarcode(): String? {
        // For IMAGE scans this returns the image path stored by createImageIntent.
        return intent.getStringExtra(INTENT_BARCODE)
    }

    override fun getBarcodeFormat(): BarcodeFormat {
        return BarcodeFormat.fromSystemName(intent.getStringExtra(INTENT_BARCODE_FORMAT))
    }

    override fun getScanType(): ScanType {
        // A missing or unrecognised extra falls back to BARCODE.
        return ScanType.fromName(intent.getStringExtra(INTENT_SCAN_TYPE)) ?: ScanType.BARCODE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the lateinit presenter exists before adapters and
        // listeners capture it.
        injectDependencies()

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_scan_products)

        setupRecyclerViews()
        setupClickListeners()

        // Loading starts only after both adapters and the listeners are attached, so results have
        // somewhere to go.
        presenter.load()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showSearchResults(products: List<ProductInfo>) {
        (binding?.recyclerViewManualSearch?.adapter as? ProductAdapter)?.setItems(products)

        // An empty result shows the no-product message in the same text view that showManualSearch
        // fills with its hint.
        if (products.isEmpty()) {
            binding?.textEmptyManualSearch?.isVisible = true
            binding?.textEmptyManualSearch?.text =
                getString(R.string.scan_product_manual_search_no_product_found)
        } else {
            binding?.textEmptyManualSearch?.isVisible = false
        }
    }

    override fun showMessage(title: String, message: String) {
        // Shows only the message, as a long toast; the title is not displayed.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showResults(
        headerText: String?,
        resultsText: String?,
        list: List<ProductInfo>,
        disabledScan: Boolean
    ) {
        // Null or empty texts keep what is already shown. For example, an empty resultsText leaves
        // the description set by showBarcode in place.
        if (!headerText.isNullOrEmpty()) {
            binding?.textListTitle?.text = headerText
        }

        if (!resultsText.isNullOrEmpty()) {
            binding?.textListDescription?.text = resultsText
        }

        (binding?.recyclerView?.adapter as? ProductAdapter)?.setItems(
            list
        )

        // Select-all appears only for barcode scans with at least two products. For example, two
        // products show it, while one product leaves it as it was.
        if (getScanType() == ScanType.BARCODE && list.size > 1) {
            binding?.tempLayoutSelectAll?.isVisible = true
        }

        // The not-recognized entry is offered unless the presenter disables further scanning.
        if (!disabledScan) {
            binding?.tempLayoutNotRecognized?.isVisible = true
        }

        showCard(binding?.cardList)
    }

    override fun showManualSearch() {
        // Image scans swap the description texts and show the image hint views. Barcode scans put
        // the barcode into the hint, or an empty string if the extra is missing.
        if (getScanType() == ScanType.IMAGE) {
            binding?.textProductDescription?.isVisible = false
            binding?.textUnrecognizedProductDescription?.isVisible = true
            binding?.layoutImageText?.isVisible = true
            binding?.imageCorrect?.isVisible = true

            binding?.textEmptyManualSearch?.text = getString(R.string.scan_product_manual_search_image_description)
        } else if (getScanType() == ScanType.BARCODE) {
            binding?.textEmptyManualSearch?.text = getString(
                R.string.scan_product_manual_search_barcode_description,
                getBarcode() ?: ""
            )
        }

        showCard(binding?.cardManualSearch)
    }

    override fun getModelName(): String {
        // Fixed model name returned to callers through the ProductView interface.
        return "ML-OBJECT"
    }
}
