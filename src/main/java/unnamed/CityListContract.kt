package unnamed

import nl.quavivan.ecoScan.domain.city.models.SeparationType

/**
 * What the city info screen asks of its presenter.
 */
interface CityListContract {
    fun start()

    fun stop()

    fun onSortingSelected(sortingType: SeparationType)
}
