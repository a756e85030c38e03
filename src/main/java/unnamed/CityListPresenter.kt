package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.ResultStatus

internal class CityListPresenter(
    private val view: CityListViewContract,
    private val navigator: CityListNavigator,
    private val saveCityInfo: SaveCityInfoUseCase,
    private val updateCitySortingType: UpdateCitySortingTypeUseCase
) : CityListContract {

    /**
     * Reset at every load start. While it is null, a sorting choice is ignored.
     */
    private var selectedCity: CityInfo? = null

    override fun onLoadStarted() {
        selectedCity = null
    }

    override fun onLoadFinished() {
        // With no selected city the navigator closes. Otherwise the city is saved and its result
        // is observed against view.getLocationState().
        view.getSelectedCity()?.let {
            saveCityInfo
                .execute(it)
                .observe(view.getLocationState()) { result ->
                    result.handleCityInfo()
                }
        } ?: navigator.close()
    }

    override fun onSortingSelected(sortingType: SeparationType) {
        // UNKNOWN closes the screen instead of updating the sorting.
        if (sortingType != SeparationType.UNKNOWN) {
            selectedCity?.let {
                updateCitySortingType
                    .updateSortingType(it, sortingType)
                    .observe(view.getLocationState()) { result ->
                        result.handleSortResult()
                    }
            }
        } else {
            navigator.close()
        }
    }

    private fun Result<CityInfo>.handleCityInfo() {
        when (this.status) {
            // A success without data leaves the view unchanged.
            ResultStatus.SUCCESS -> data?.run {
                view.setSelectedCity(this)
            }
            ResultStatus.ERROR -> view.setCountryCode(message)
            ResultStatus.LOADING -> view.onRetry()
        }
    }

    /**
     * Routes ERROR and LOADING the same way as handleCityInfo. The two differ only on success,
     * where this one closes the screen.
     */
    private fun Result<CityInfo>.handleSortResult() {
        when (this.status) {
            ResultStatus.SUCCESS -> navigator.close()
            ResultStatus.ERROR -> view.setCountryCode(message)
            ResultStatus.LOADING -> view.onRetry()
        }
    }
}
