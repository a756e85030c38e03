package unnamed;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import nl.quavivan.ecoScan.config.EcoScanApplication;

/**
 * The app-wide component: the use cases the barcode-link screens take from it (CoreModule), the
 * application's injection, and builders of the retained (and so the activity) and service
 * components. Being a generated component, entry points reach it through the application.
 */
public abstract class AppComponentBase implements CoreModule, GeneratedComponent {
    public abstract Set<Boolean> createFlagSet();

    public abstract void injectApplication(EcoScanApplication ecoScanApplication);

    public abstract ServiceComponentBuilderBase serviceBuilder();

    public abstract RetainedComponentBuilderBase activityBuilder();
}
