/*
 * Gives the scan screen a navigator that launches from its activity.
 */
package unnamed

import nl.quavivan.ecoScan.presentation.scan.ScanActivity

class ScanModule(private val activity: ScanActivity) {
    fun provideNavigator(): ScanScreenNavigator = ScanActivityNavigator(activity)
}
