package nl.quavivan.ecoScan.scan

import nl.dalsatra.android.core.extensions.Result.ResultStatus
import unnamed.GetWasteContainerAdvice

/**
 * Loads the advice for the view's products once the view is there; results follow its lifecycle.
 */
class WasteContainerAdvicePresenter(
    private val view: WasteContainerAdviceView,
    private val getWasteContainerAdvice: GetWasteContainerAdvice
) {
    fun start() {
        getWasteContainerAdvice(view.getScanId(), view.getProducts(), view.getScanType())
            .observe(view.getScanResultHolder()) { result ->
                when (result.status) {
                    ResultStatus.SUCCESS -> view.showData(result.data.orEmpty())
                    ResultStatus.ERROR -> view.showError(result.message)
                    ResultStatus.LOADING -> view.showLoading()
                }
            }
    }

    fun stop() {
        // Nothing to release.
    }
}
