/*
 * Drives a city details screen in two steps: start saves the city the view supplies and shows the
 * saved copy, and a sorting choice then updates that saved city. Both use cases return results
 * observed with the view's lifecycle owner, and each result is routed by status to a loading
 * display, an error message or a success action. onSortingSelected only sends an update after a
 * successful save has set selectedCity, and stop clears it again.
 */
package unnamed

import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.core.extensions.Result.ResultStatus

internal class CityInfoPresenter(
    private val view: CityInfoViewContract,
    private val navigator: CityInfoNavigator,
    private val saveCityInfo: SaveCityInfoUseCase,
    private val updateCitySortingType: UpdateCitySortingType
) : CityInfoPresenterContract {

    /**
     * Set once the server saved the city, reset when the screen stops. While it is null, a sorting
     * choice is ignored.
     */
    private var selectedCity: CityInfo? = null

    override fun stop() {
        selectedCity = null
    }

    override fun start() {
        // With no selected city the navigator closes. Otherwise the city is saved and its result
        // is observed against view.getLifecycleOwner().
        view.getSelectedCity()?.let {
            saveCityInfo
                .execute(it)
                .observe(view.getLifecycleOwner()) { result ->
                    result.handleCityInfo()
                }
        } ?: navigator.close()
    }

    override fun onSortingSelected(sortingType: SeparationType) {
        // UNKNOWN closes the screen without any update, even when no city has been saved.
        if (sortingType != SeparationType.UNKNOWN) {
            selectedCity?.let {
                updateCitySortingType
                    .invoke(it, sortingType)
                    .observe(view.getLifecycleOwner()) { result ->
                        result.handleSortResult()
                    }
            }
        } else {
            navigator.close()
        }
    }

    private fun Result<CityInfo>.handleCityInfo() {
        when (this.status) {
            // A success without data is ignored, so selectedCity stays as it was and the view is
            // not updated.
            ResultStatus.SUCCESS -> data?.run {
                selectedCity = this
                view.setSelectedCity(this)
            }
            ResultStatus.ERROR -> view.showError(message)
            ResultStatus.LOADING -> view.showLoading()
        }
    }

    private fun Result<CityInfo>.handleSortResult() {
        when (this.status) {
            // Only success closes the screen; an error or loading state leaves it open.
            ResultStatus.SUCCESS -> navigator.close()
            ResultStatus.ERROR -> view.showError(message)
            ResultStatus.LOADING -> view.showLoading()
        }
    }
}
