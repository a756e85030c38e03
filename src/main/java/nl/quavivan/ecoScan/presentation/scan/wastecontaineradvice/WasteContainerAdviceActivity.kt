/*
 * Shows waste container advice for the products of one scan. The presenter is injected through a
 * Dagger component, started once the list adapter is attached and stopped on destroy. It reads its
 * inputs (scan id, scan type and products) from the launching intent through this view's getters.
 * It reports back through showLoading, showData and showError, each of which switches the
 * binding's viewState. createIntent writes the same extras that those getters read.
 */
package nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.models.ViewState
import nl.quavivan.ecoScan.scan.WasteContainerAdviceAdapter
import nl.quavivan.ecoScan.scan.WasteContainerAdvicePresenter
import nl.quavivan.ecoScan.scan.WasteContainerAdviceView
import nl.quavivan.ecoScan.views.activities.AbstractMenuActivity
import unnamed.CoreModule
import unnamed.DaggerWasteContainerAdviceComponent
import nl.quavivan.ecoScan.databinding.FragmentScanWasteContainerAdviceBinding
import unnamed.ProductAdviceInfo
import unnamed.ProductInfoValue
import unnamed.WasteContainerAdviceModule

class WasteContainerAdviceActivity : AbstractMenuActivity(), WasteContainerAdviceView {

  @Inject
  lateinit var presenter: WasteContainerAdvicePresenter

  private var binding: FragmentScanWasteContainerAdviceBinding? = null

  // region Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate and before anything else touches the lateinit
    // presenter, because reading it uninjected would throw.
    initInjection()

    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this,
        R.layout.fragment_scan_waste_container_advice)

    // The adapter must be in place before presenter.start, because showData looks the adapter up
    // on the recycler view and skips the items when none is set.
    setupAdapter()

    // Starting the presenter may call showLoading or showData right away, so the binding and
    // adapter have to exist by now.
    presenter.start()
  }

  override fun onDestroy() {
    // The presenter is stopped before the activity's own teardown runs.
    presenter.stop()
    super.onDestroy()
  }
  // endregion

  // region Private methods
  private fun initInjection() {
    DaggerWasteContainerAdviceComponent.builder()
        .setContext(this)
        .setAppComponent(EntryPointAccessors.fromApplication(applicationContext, CoreModule::class.java))
        .setModule(WasteContainerAdviceModule(this))
        .build()
        .inject(this)
  }

  /**
   * Does nothing if binding or its recyclerView is null; showData then finds no adapter and
   * only changes the view state.
   */
  private fun setupAdapter() = binding?.recyclerView?.run {
    adapter = WasteContainerAdviceAdapter(this@WasteContainerAdviceActivity, presenter)
  }

  override fun showData(products: List<ProductAdviceInfo<ProductInfoValue>?>) {
    binding?.viewState = ViewState.DATA

    (binding?.recyclerView?.adapter as? WasteContainerAdviceAdapter)?.setItems(products)
  }

  override fun showLoading() {
    binding?.viewState = ViewState.LOADING
  }

  override fun showError(message: String?) {
    binding?.viewState = ViewState.ERROR
    // A null message falls back to the general error string resource.
    binding?.errorText?.text = message ?: getString(R.string.error_message_general)
  }

  /**
   * A missing extra or a name that ScanType.fromName rejects falls back to BARCODE.
   */
  override fun getScanType(): ScanType =
      ScanType.fromName(intent.getStringExtra(INTENT_SCAN_TYPE)) ?: ScanType.BARCODE

  override fun getProducts(): List<ProductInfo> {
    val products = intent.getParcelableArrayListExtra<ProductInfo>(INTENT_PRODUCTS)

    // A missing products extra gives an empty list instead of null.
    return products ?: listOf()
  }

  override fun getContentType(): String = "scan_waste_container_advice"

  /**
   * Returns 0 when the intent carries no id.
   */
  override fun getScanId(): Long = intent.getLongExtra(INTENT_ID, 0L)

  override fun getLifecycleOwner(): LifecycleOwner {
    return this
  }
  // endregion

  companion object {
    private const val INTENT_ID = "intent_id"
    private const val INTENT_PRODUCTS = "intent_products"
    private const val INTENT_SCAN_TYPE = "intent_scan_type"

    fun createIntent(activity: Activity,
                     id: Long,
                     scanType: ScanType,
                     products: List<ProductInfo>): Intent {
      return Intent(activity, WasteContainerAdviceActivity::class.java).apply {
        putExtra(INTENT_ID, id)
        // The list is copied into an ArrayList so it can be stored as an extra; getProducts reads
        // it back under the same key.
        putExtra(INTENT_PRODUCTS, ArrayList(products))
        // The scan type is stored by name and turned back into a ScanType by getScanType.
        putExtra(INTENT_SCAN_TYPE, scanType.name)
      }
    }
  }
}
