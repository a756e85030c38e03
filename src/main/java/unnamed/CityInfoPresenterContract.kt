package unnamed

import nl.quavivan.ecoScan.domain.city.models.SeparationType

/**
 * What the city info screen asks of its presenter.
 */
interface CityInfoPresenterContract {
    fun start()

    fun stop()

    fun onSortingSelected(sortingType: SeparationType)
}
