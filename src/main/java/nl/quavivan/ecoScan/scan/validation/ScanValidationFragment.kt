/*
 * Screen that shows the result of a scan check, and lets the user answer follow-up questions or
 * send feedback. A presenter drives it through the ValidationView methods. Each method fills in
 * texts and listeners and then calls showLayout, so only one of the loading, message, question or
 * results panels is visible at a time. The start and stop lifecycle callbacks are forwarded to the
 * presenter. The scan settings the presenter reads come from the fragment arguments, with defaults
 * when a setting is missing.
 */
package nl.quavivan.ecoScan.scan.validation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import nl.quavivan.ecoScan.R
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import unnamed.BaseFragment
import unnamed.Refreshable
import unnamed.ResultsAdapter
import unnamed.ValidationPresenterContract
import unnamed.ScanMode
import unnamed.FragmentScanValidationBinding
import unnamed.ValidationResult
import unnamed.ValidationView

class ScanValidationFragment : BaseFragment(),
    ValidationView,
    Refreshable {

    companion object

    /**
     * Assigned in onCreateView; every show method reads it, so the presenter must not call them
     * before the view exists.
     */
    private lateinit var binding: FragmentScanValidationBinding
    /**
     * Built on first access, which happens in setupRecyclerView; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    private val adapter: ResultsAdapter by lazy {
        ResultsAdapter(requireActivity())
    }

    /**
     * Must be assigned from outside before onStart runs, or the first presenter call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ValidationPresenterContract

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val cameraType: String
        get() = arguments?.getString("camera_type") ?: "CAMERA2"

    /**
     * Falls back to OBJECTS when the argument is absent; valueOf throws IllegalArgumentException
     * for a string that matches no ScanMode constant.
     */
    override val functionality: ScanMode
        get() = ScanMode.valueOf(arguments?.getString("functionality") ?: ScanMode.OBJECTS.name)

    override val barcodeFormat: BarcodeFormat
        get() = BarcodeFormat.fromSystemName(arguments?.getString("barcode_format"))

    /**
     * Null when there are no arguments or no barcode entry.
     */
    override val barcode: String?
        get() = arguments?.getString("barcode")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentScanValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The default listeners set here can later be overwritten by showGenericError and
        // showScanObjectQuestion.
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        presenter.onScreenStarted()
    }

    override fun onStop() {
        // The presenter is told before super.onStop, while the view is still in its started state.
        presenter.onScreenStopped()
        super.onStop()
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        showLayout(binding.layoutLoading)
    }

    override fun showError(code: Int?, message: String?) {
        showLayout(binding.layoutMessage)
        binding.messageTitle.text = getString(R.string.scan_validation_generic_error_title)
        // A null message falls back to the generic error description.
        binding.messageDescription.text = message ?: getString(R.string.scan_validation_generic_error_description)
    }

    override fun showGenericError() {
        showLayout(binding.layoutMessage)
        binding.messageTitle.text = getString(R.string.scan_validation_generic_error_title)
        binding.messageDescription.text = getString(R.string.main_error_total_image_recognition_tries)
        binding.messageButton.text = getString(R.string.navigation_menu_shop)
        // Replaces the refresh listener from setupClickListeners, so from now on this button
        // navigates to the shop.
        binding.messageButton.setOnClickListener { findNavController().navigate(R.id.navigation_shop) }
    }

    override fun showObjectQuestion(bitmap: Bitmap) {
        showLayout(binding.layoutQuestion)

        // The barcode text and the thumbnail share the question panel, so one is hidden whenever
        // the other is shown.
        binding.barcodeText.visibility = View.GONE
        binding.thumbnailView.visibility = View.VISIBLE
        // An offset of 0 means the view stores a drag offset of 0.
        binding.thumbnailView.setThumbnail(bitmap, 0f)
        binding.questionTitle.text = getString(R.string.scan_validation_question_object_title)
        binding.questionDescription.text = getString(R.string.scan_validation_question_object_description)
    }

    override fun showEmptyResults() {
        showLayout(binding.layoutMessage)
        binding.messageTitle.text = getString(R.string.scan_validation_empty_results_title)
        binding.messageDescription.text = getString(R.string.scan_validation_empty_results_description)
    }

    override fun showBarcodeQuestion(text: String) {
        showLayout(binding.layoutQuestion)

        binding.thumbnailView.visibility = View.GONE
        binding.barcodeText.visibility = View.VISIBLE
        binding.barcodeText.text = text
        binding.questionTitle.text = getString(R.string.scan_validation_question_barcode_title)
        binding.questionDescription.text = getString(R.string.scan_validation_question_barcode_description)
    }

    override fun showScanObjectQuestion(adviceResult: ValidationResult) {
        showLayout(binding.layoutQuestion)

        // The result's own title is used when present; otherwise a fixed string is shown.
        binding.questionTitle.text =
            adviceResult.title ?: getString(R.string.scan_validation_barcode_question_scan_object_title)
        binding.questionDescription.text =
            getString(R.string.scan_validation_barcode_question_scan_object_description)
        binding.buttonCancel.text =
            getString(R.string.scan_validation_barcode_question_scan_object_button_cancel)
        binding.buttonNegative.text =
            getString(R.string.scan_validation_barcode_question_scan_object_button_take_picture)

        // Overrides the default onValidateClicked listener, so the negative button opens the scan
        // screen instead.
        binding.buttonNegative.setOnClickListener { findNavController().navigate(R.id.navigation_scan) }
    }

    override fun showImproveAdviceDialog() {
        // Does nothing when the fragment is detached from its activity.
        activity?.let { activity ->
            val dialogView = layoutInflater.inflate(R.layout.dialog_improve_advice, null)
            AlertDialog.Builder(activity)
                .setTitle(R.string.scan_validation_info_title)
                .setMessage(R.string.scan_validation_info_message)
                .setView(dialogView)
                .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.onImproveAdviceAnswered(false, "", "") }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val email = dialogView.findViewById<EditText>(R.id.dialog_input_email).text.toString()
                    // Both inputs are read when OK is pressed, so they hold whatever the user
                    // typed in the dialog.
                    val message = dialogView.findViewById<EditText>(R.id.dialog_input_message).text.toString()
                    presenter.onImproveAdviceAnswered(true, email, message)
                }
                .show()
        }
    }

    override fun refresh() {
    }

    override fun showResults(adviceResult: ValidationResult) {
        binding.resultsTitle.text =
            adviceResult.title ?: getString(R.string.scan_validation_result_title)
        // The adapter gets its data before the results panel is made visible.
        adapter.setResults(adviceResult.ingredients)
        adapter.setAdvice(adviceResult.barcode)
        showLayout(binding.layoutResults)
    }

    override fun showFeedbackResult(success: Boolean) {
        if (success) {
            Toast.makeText(
                activity,
                R.string.scan_validation_info_results_success,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                activity,
                R.string.scan_validation_info_results_fail,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hides all four panels and then shows the one passed in. This keeps exactly one panel
     * visible, provided the argument is one of these four layouts.
     */
    private fun showLayout(layout: LinearLayout) {
        binding.layoutLoading.visibility = View.GONE
        binding.layoutMessage.visibility = View.GONE
        binding.layoutQuestion.visibility = View.GONE
        binding.layoutResults.visibility = View.GONE

        layout.visibility = View.VISIBLE
    }

    private fun setupClickListeners() {
        binding.buttonPositive.setOnClickListener {
            presenter.onImproveAdviceClicked()
        }

        binding.buttonCancel.setOnClickListener {
            refresh()
        }

        binding.messageButton.setOnClickListener {
            refresh()
        }

        // showScanObjectQuestion later replaces this listener with its own.
        binding.buttonNegative.setOnClickListener {
            presenter.onValidateClicked()
        }
    }

    private fun setupRecyclerView() {
        // The first access to adapter here creates it.
        binding.resultsList.adapter = adapter
    }
}
