package unnamed

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import nl.quavivan.ecoScan.config.EcoScanApplication

/**
 * Builds the app's object graph (on first use) and injects the application before its onCreate;
 * entry points reach the graph through [generatedComponent].
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<AppComponentBase> {

    val component: AppComponentBase by lazy { AppComponent.builder().appContext(ContextModule(this)).build() }

    override fun generatedComponent() = component

    override fun onCreate() {
        component.injectApplication(this as EcoScanApplication)
        super.onCreate()
    }
}
