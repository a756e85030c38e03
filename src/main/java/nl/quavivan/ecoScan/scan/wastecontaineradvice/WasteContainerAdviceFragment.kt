/*
 * Shows waste container advice for the products of one scan. The navigation arguments supply the
 * products, scan id and scan type, and the presenter reads them back through the view interface.
 * The recycler view gets an adapter wired to the presenter before the presenter starts. The
 * presenter then drives the screen through the loading, error and data callbacks, each of which
 * switches the binding's view state.
 */
package nl.quavivan.ecoScan.scan.wastecontaineradvice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.databinding.FragmentScanWasteContainerAdviceBinding
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.extensions.nullableViewLifecycle
import nl.quavivan.ecoScan.models.ViewState
import nl.quavivan.ecoScan.scan.BaseFragment
import nl.quavivan.ecoScan.scan.WasteContainerAdviceView
import unnamed.WasteContainerAdviceFragmentArgs
import nl.quavivan.ecoScan.scan.WasteContainerAdvicePresenter
import nl.quavivan.ecoScan.scan.WasteContainerAdviceAdapter
import unnamed.ProductAdviceInfo
import unnamed.ProductInfoValue

class WasteContainerAdviceFragment : BaseFragment(), WasteContainerAdviceView {
	@Inject
	lateinit var presenter: WasteContainerAdvicePresenter

	private val args: WasteContainerAdviceFragmentArgs by navArgs()
	/**
	 * Nullable, so every presenter callback below reaches views through safe calls and does
	 * nothing when no binding is set.
	 */
	private var mBinding by nullableViewLifecycle<FragmentScanWasteContainerAdviceBinding>()

	override fun getProducts(): List<ProductInfo> {
		return args.products.toList()
	}

	override fun getScanId(): Long {
		return args.id
	}

	override fun getScanType(): ScanType {
		return args.scanType
	}

	override fun getLifecycleOwner(): LifecycleOwner {
		return this
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentScanWasteContainerAdviceBinding.inflate(inflater, container, false)
		mBinding = binding
		return binding.root
	}

	override fun onDestroyView() {
		// The presenter is stopped before the superclass tears the view down, pairing the start in
		// onViewCreated.
		presenter.stop()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The adapter must be set before start, because showData only fills an adapter that is
		// already a WasteContainerAdviceAdapter and otherwise drops the result.
		setupRecyclerView()
		presenter.start()
	}

	override fun showLoading() {
		mBinding?.viewState = ViewState.LOADING
	}

	override fun showError(message: String?) {
		mBinding?.viewState = ViewState.ERROR
		// A null message falls back to the general error string.
		mBinding?.errorText?.text = message ?: getString(R.string.error_message_general)
	}

	override fun showData(result: List<ProductAdviceInfo<ProductInfoValue>?>) {
		mBinding?.viewState = ViewState.DATA
		val adapter = mBinding?.recyclerView?.adapter
		if (adapter is WasteContainerAdviceAdapter) {
			adapter.setItems(result)
		}
	}

	private fun setupRecyclerView() {
		mBinding?.recyclerView?.adapter = WasteContainerAdviceAdapter(requireActivity(), presenter)
	}
}
