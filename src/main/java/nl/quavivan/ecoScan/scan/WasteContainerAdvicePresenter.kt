package nl.quavivan.ecoScan.scan

import nl.dalsatra.android.core.extensions.Result.ResultStatus
import nl.quavivan.ecoScan.domain.scans.models.ProductAdviceContent
import unnamed.GetWasteContainerAdvice
import unnamed.WasteContainerAdviceNavigator

/**
 * Loads the advice for the view's products once the view is there; results follow its lifecycle.
 * A tapped advice text opens through the navigator.
 */
class WasteContainerAdvicePresenter(
    private val view: WasteContainerAdviceView,
    private val navigator: WasteContainerAdviceNavigator,
    private val getWasteContainerAdvice: GetWasteContainerAdvice
) {
    fun start() {
        getWasteContainerAdvice(view.getScanId(), view.getProducts(), view.getScanType())
            .observe(view.getLifecycleOwner()) { result ->
                when (result.status) {
                    ResultStatus.SUCCESS -> view.showData(result.data.orEmpty())
                    ResultStatus.ERROR -> view.showError(result.message)
                    ResultStatus.LOADING -> view.showLoading()
                }
            }
    }

    /** An advice text opens on a screen of its own. */
    fun onContentClicked(content: ProductAdviceContent) = navigator.openContent(content)

    fun stop() {
        // Nothing to release.
    }
}
