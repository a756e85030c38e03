/*
 * Component that injects the barcode validation activity; its builder takes the app-level module
 * and a context before build.
 */
package unnamed

import android.content.Context
import nl.quavivan.ecoScan.presentation.validateBarcode.ValidateBarcodeActivity

interface ValidateBarcodeComponent {

    interface Builder {
        fun setAppComponent(appComponent: CoreModule): Builder
        fun setContext(context: Context): Builder
        fun build(): ValidateBarcodeComponent
    }

    fun inject(validateBarcodeActivity: ValidateBarcodeActivity)
}
