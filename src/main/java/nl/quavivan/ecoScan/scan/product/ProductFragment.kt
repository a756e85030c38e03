/*
 * Shows the products that match a barcode or image scan and lets the user pick one, search by
 * hand, or report that the recognition was wrong. After onViewCreated fills in the adapters and
 * listeners, presenter.load() starts the work. The presenter then calls back through ProductView
 * to switch between the loading, error, list and manual-search cards, to fill the two product
 * lists, and to show the barcode header or the captured preview. Each typed search term is passed
 * on to presenter.onSearch, the select-all row calls navigateToNext, and the not-recognized row
 * opens the scan validation screen with a bundle built from the navigation arguments.
 */
package nl.quavivan.ecoScan.scan.product

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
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
import unnamed.ScanMode
import unnamed.ScanProductFragmentArgs

class ProductFragment : BaseProductFragment(), ProductView {

    @Inject
    lateinit var presenter: ScanResultPresenter

    private val args by navArgs<ScanProductFragmentArgs>()

    private var binding by nullableViewLifecycle<FragmentScanProductsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentScanProductsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        // The presenter is told first, before the superclass tears the view down.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        bindListeners()
        presenter.load()
    }

    private fun bindListeners() {
        binding?.tempLayoutNotRecognized?.setOnClickListener(::onScanClick)
        binding?.tempLayoutSelectAll?.setOnClickListener { presenter.navigateToNext() }
        // Each change is forwarded, including the empty string left after the field is cleared.
        binding?.textInputEditTextManualSearch?.doAfterTextChanged { onTextChanged(it.toString()) }
    }

    private fun onTextChanged(value: String) {
        presenter.onSearch(value)
    }

    /**
     * Hides all four cards and then shows only the given one. Passing null leaves every card
     * hidden.
     */
    private fun showState(state: MaterialCardView?) {
        binding?.cardError?.visibility = View.GONE
        binding?.cardLoading?.visibility = View.GONE
        binding?.cardList?.visibility = View.GONE
        binding?.cardManualSearch?.visibility = View.GONE

        state?.visibility = View.VISIBLE
    }

    private fun setupRecyclerViews() {
        // Each recycler gets its own adapter, and both share the presenter. showSearchResults fills
        // recyclerViewManualSearch and showResults fills recyclerView.
        binding?.recyclerView?.adapter = ProductAdapter(requireActivity(), presenter)
        binding?.recyclerViewManualSearch?.adapter = ProductAdapter(requireActivity(), presenter)
    }

    /**
     * Opens the check of this scan's recognition, where a wrong result can be reported.
     */
    private fun onScanClick(view: View) {
        // The bundle carries camera_type "ML-OBJECT" from getModelName. Functionality is
        // ScanMode.BARCODE for a BARCODE scan and OBJECTS for any other type. It also carries the
        // format's systemName and the barcode, which can be null.
        findNavController().navigate(R.id.navigation_scan_validation, bundleOf(
            "camera_type" to getModelName(),
            "functionality" to (if (getScanType() == ScanType.BARCODE) ScanMode.BARCODE else ScanMode.OBJECTS).name,
            "barcode_format" to getBarcodeFormat().systemName,
            "barcode" to getBarcode()
        ))
    }

    private fun onManualSearchClick(view: View) {
        presenter.onManualSearchClicked()
    }

    override fun showLoading() {
        // A BARCODE scan gets the barcode loading text, and every other scan type gets the image
        // text.
        binding?.textLoadingDescription?.text =
            if (getScanType() == ScanType.BARCODE) {
                getString(R.string.scan_product_loading_barcode_description)
            } else {
                getString(R.string.scan_product_loading_image_description)
            }

        showState(binding?.cardLoading)
    }

    override fun showError(message: String?) {
        binding?.textErrorDescription?.text = message ?: getString(R.string.error_message_general)
        showState(binding?.cardError)
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun getScanType(): ScanType = args.type

    override fun getBarcode(): String? = args.barcode

    override fun getBarcodeFormat(): BarcodeFormat = args.barcodeType

    override fun showBarcode(barcode: String) {
        binding?.textListDescription?.text = getString(R.string.scan_product_select_waste_barcode_header_description, barcode)
    }

    override fun showPreview(bitmap: Bitmap) {
        // Setting a large bitmap can throw OutOfMemoryError. In that case the default drawable is
        // shown instead, and the title row becomes visible either way.
        try {
            binding?.imageCaptured?.setImageBitmap(bitmap)
        } catch (exception: OutOfMemoryError) {
            AppLogger.error("Could not load preview, load default")
            binding?.imageCaptured?.setImageResource(R.drawable.correct_scan_image)
        }
        binding?.layoutCorrectImageTitle?.visibility = View.VISIBLE
    }

    override fun showSearchResults(products: List<ProductInfo>) {
        (binding?.recyclerViewManualSearch?.adapter as? ProductAdapter)?.setItems(products)

        // An empty result shows the "no product found" text. Any result hides it, so the text and
        // the list are not shown together.
        if (products.isEmpty()) {
            binding?.textEmptyManualSearch?.visibility = View.VISIBLE
            binding?.textEmptyManualSearch?.text = getString(R.string.scan_product_manual_search_no_product_found)
        } else {
            binding?.textEmptyManualSearch?.visibility = View.GONE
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
        // A null or empty name keeps the title already shown.
        if (!productName.isNullOrEmpty()) {
            binding?.textListTitle?.text = productName
        }

        // A non-empty category overwrites textListDescription, which showBarcode also writes. So
        // the barcode header only stays when the category is missing.
        if (!productCategory.isNullOrEmpty()) {
            binding?.textListDescription?.text = productCategory
        }

        (binding?.recyclerView?.adapter as? ProductAdapter)?.setItems(products)

        // The select-all row is shown only for a BARCODE scan with at least two products. For
        // example, one product leaves the row as it was, and the row is never hidden here.
        if (getScanType() == ScanType.BARCODE && products.size > 1) {
            binding?.tempLayoutSelectAll?.visibility = View.VISIBLE
        }

        // The not-recognized row is shown with every result list, so the user can always report
        // the scan from it.
        binding?.tempLayoutNotRecognized?.visibility = View.VISIBLE
        showState(binding?.cardList)
    }

    override fun getModelName(): String {
        return "ML-OBJECT"
    }

    override fun showManualSearch() {
        // IMAGE swaps the product text for the unrecognized-product text and the image hints.
        // BARCODE puts the barcode, or an empty string when it is null, into the hint. Any other
        // type only switches the card.
        if (getScanType() == ScanType.IMAGE) {
            binding?.textProductDescription?.visibility = View.GONE
            binding?.textUnrecognizedProductDescription?.visibility = View.VISIBLE
            binding?.layoutImageText?.visibility = View.VISIBLE
            binding?.imageCorrect?.visibility = View.VISIBLE
            binding?.textEmptyManualSearch?.text =
                getString(R.string.scan_product_manual_search_image_description)
        } else if (getScanType() == ScanType.BARCODE) {
            binding?.textEmptyManualSearch?.text =
                getString(R.string.scan_product_manual_search_barcode_description, getBarcode() ?: "")
        }

        showState(binding?.cardManualSearch)
    }
}
