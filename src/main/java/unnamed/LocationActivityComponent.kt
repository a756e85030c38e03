/*
 * Declares the injector for LocationActivity and a builder that takes the core module, the context
 * and the location module before build creates the component.
 */
package unnamed

import android.content.Context
import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity

interface LocationActivityComponent {

    interface Builder {

        fun setAppComponent(appComponent: CoreModule): Builder

        fun setContext(appContext: Context): Builder

        fun setModule(module: LocationModule): Builder

        fun build(): LocationActivityComponent
    }

    fun inject(locationActivity: LocationActivity)
}
