/*
 * Callbacks for a load starting and finishing, and for a chosen SeparationType.
 */
package unnamed

import nl.quavivan.ecoScan.domain.city.models.SeparationType

interface CitySortingListener {

    fun onLoadStarted()

    fun onLoadFinished()

    fun onSortingSelected(sortingType: SeparationType)

}
