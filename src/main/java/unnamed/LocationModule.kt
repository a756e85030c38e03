/*
 * Supplies the location step's navigator, built around the given location activity.
 */
package unnamed

import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity

class LocationModule(private val activity: LocationActivity) {
    fun provideNavigator(): LocationStepNavigator = LocationActivityNavigator(activity)
}
