/*
 * Supplies the advice screen's view and navigator from one activity, which acts as the view itself
 * and is the context from which the navigator starts screens.
 */
package unnamed

import nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice.WasteContainerAdviceActivity
import nl.quavivan.ecoScan.scan.WasteContainerAdviceView

class WasteContainerAdviceModule(private val activity: WasteContainerAdviceActivity) {
    fun provideView(): WasteContainerAdviceView = activity

    fun provideNavigator() = WasteContainerAdviceNavigator(activity)
}
