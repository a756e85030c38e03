package nl.quavivan.ecoScan.scan.product

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentScanProductsBinding
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import unnamed.AppLogger
import unnamed.BaseProductFragment
import unnamed.ProductAdapter
import unnamed.ScanResultPresenter
import unnamed.ProductView
import unnamed.ProductViewModel
import unnamed.ScanResultHolder
import unnamed.addTextChangedCallback

class ProductFragment : BaseProductFragment(), ProductView {

    @Inject
    lateinit var presenter: ScanResultPresenter

    private val viewModel by navArgs<ProductViewModel>()

    private var binding by nullableViewLifecycle<FragmentScanProductsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentScanProductsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        bindListeners()
        presenter.onViewCreated()
    }

    private fun bindListeners() {
        binding?.scanButton?.setOnClickListener(::onScanClick)
        binding?.manualSearchButton?.setOnClickListener(::onManualSearchClick)
        binding?.searchInput?.addTextChangedCallback(::onTextChanged)
    }

    private fun onTextChanged(value: String) {
        presenter.onSearchTextChanged(value)
    }

    /**
     * Only one of the four cards is visible at a time. Passing null hides all of them.
     */
    private fun showState(state: MaterialCardView?) {
        binding?.errorState?.visibility = View.GONE
        binding?.loadingState?.visibility = View.GONE
        binding?.resultState?.visibility = View.GONE
        binding?.inputState?.visibility = View.GONE

        state?.visibility = View.VISIBLE
    }

    private fun setupRecyclerViews() {
        // Each recycler gets its own adapter, and both share the presenter. showProducts fills
        // productsRecycler and showResults fills resultsRecycler.
        binding?.resultsRecycler?.adapter = ProductAdapter(requireActivity(), presenter)
        binding?.productsRecycler?.adapter = ProductAdapter(requireActivity(), presenter)
    }

    private fun onScanClick(view: View) {
        presenter.onScanClick()
    }

    private fun onManualSearchClick(view: View) {
        presenter.onManualSearchClick()
    }

    override fun showLoading() {
        // Every scan type other than BARCODE gets the image loading description.
        binding?.loadingDescription?.text =
            if (scanType == ScanType.BARCODE) {
                getString(R.string.scan_product_loading_barcode_description)
            } else {
                getString(R.string.scan_product_loading_image_description)
            }

        showState(binding?.loadingState)
    }

    override fun showError(message: String?) {
        binding?.errorMessage?.text = message ?: getString(R.string.error_message_general)
        showState(binding?.errorState)
    }

    override val currentScanner: ScanResultHolder
        get() = this

    override val scanType: ScanType
        get() = viewModel.scanType()

    override val barcode: String?
        get() = viewModel.barcode()

    override val barcodeFormat: BarcodeFormat
        get() = viewModel.barcodeFormat()

    override fun setBarcode(barcode: String) {
        binding?.barcodeHeader?.text = getString(R.string.scan_product_select_waste_barcode_header_description, barcode)
    }

    override fun showPreview(bitmap: Bitmap) {
        try {
            binding?.previewImage?.setImageBitmap(bitmap)
        } catch (exception: OutOfMemoryError) {
            AppLogger.error("Could not load preview, load default")
            binding?.previewImage?.setImageResource(R.drawable.correct_scan_image)
        }
        binding?.previewContainer?.visibility = View.VISIBLE
    }

    override fun showProducts(products: List<ProductInfo>) {
        (binding?.productsRecycler?.adapter as? ProductAdapter)?.setItems(products)

        // An empty list replaces the hint text with the no-product message. A non-empty list hides
        // the description entirely.
        if (products.isEmpty()) {
            binding?.manualSearchDescription?.visibility = View.VISIBLE
            binding?.manualSearchDescription?.text = getString(R.string.scan_product_manual_search_no_product_found)
        } else {
            binding?.manualSearchDescription?.visibility = View.GONE
        }
    }

    override fun showMessage(title: String, message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showResults(
        productName: String?,
        productCategory: String?,
        products: List<ProductInfo>,
        canScanAgain: Boolean,
    ) {
        // A null or empty name leaves the current title in place.
        if (!productName.isNullOrEmpty()) {
            binding?.titleText?.text = productName
        }

        // A null or empty category leaves the header as it is, which may still be the text set by
        // setBarcode.
        if (!productCategory.isNullOrEmpty()) {
            binding?.barcodeHeader?.text = productCategory
        }

        (binding?.resultsRecycler?.adapter as? ProductAdapter)?.setItems(products)

        // The manual search button is only ever made visible here, never hidden. Once shown, it
        // stays visible for later results.
        if (scanType == ScanType.BARCODE && products.size > 1) {
            binding?.manualSearchButton?.visibility = View.VISIBLE
        }

        binding?.scanButton?.visibility = View.VISIBLE
        showState(binding?.resultState)
    }

    override fun getModelName(): String {
        return "ML-OBJECT"
    }

    override fun showScanHint() {
        // Only the image branch changes hint visibility. The barcode branch relies on the layout's
        // default visibility. Any other scan type keeps its description and just shows the input
        // card.
        if (scanType == ScanType.IMAGE) {
            binding?.barcodeHint?.visibility = View.GONE
            binding?.imageHint?.visibility = View.VISIBLE
            binding?.imageContainer?.visibility = View.VISIBLE
            binding?.imageIcon?.visibility = View.VISIBLE
            binding?.manualSearchDescription?.text =
                getString(R.string.scan_product_manual_search_image_description)
        } else if (scanType == ScanType.BARCODE) {
            binding?.manualSearchDescription?.text =
                getString(R.string.scan_product_manual_search_barcode_description, barcode ?: "")
        }

        showState(binding?.inputState)
    }
}
