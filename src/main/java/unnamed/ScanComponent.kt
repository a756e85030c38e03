package unnamed

import android.content.Context
import nl.quavivan.ecoScan.presentation.scan.ScanActivity

/**
 * Injection component for ScanActivity; its builder takes the scan and core modules and a Context
 * before build creates it.
 */
interface ScanComponent {

    interface ScanComponentBuilder {
        fun setScanModule(scanModule: ScanModule): ScanComponentBuilder
        fun setCoreModule(coreModule: CoreModule): ScanComponentBuilder
        fun setContext(context: Context): ScanComponentBuilder
        fun build(): ScanComponent
    }

    fun inject(activity: ScanActivity)

}
