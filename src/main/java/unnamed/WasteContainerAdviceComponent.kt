/*
 * An injection component for WasteContainerAdviceActivity. Its Builder takes the module, a
 * CoreModule as the app component and a Context, and each setter returns the builder so the calls
 * chain before build().
 */
package unnamed

import android.content.Context
import nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice.WasteContainerAdviceActivity

interface WasteContainerAdviceComponent {

    fun inject(wasteContainerAdviceActivity: WasteContainerAdviceActivity)

    interface Builder {
        fun build(): WasteContainerAdviceComponent
        fun setModule(wasteContainerAdviceModule: WasteContainerAdviceModule): Builder
        fun setAppComponent(appComponent: CoreModule): Builder
        fun setContext(context: Context): Builder
    }
}
