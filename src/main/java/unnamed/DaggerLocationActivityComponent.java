/*
 * Builds the location step's presenter: the builder gathers the app entry point, a context and
 * LocationModule, build checks that all three were set, and each inject hands LocationActivity a
 * new LocationPresenter.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

import nl.quavivan.ecoScan.presentation.scan.location.LocationActivity;

/**
 * Graph of the barcode-link location step: the location use cases come from the app graph, the
 * navigator from LocationModule.
 */
public final class DaggerLocationActivityComponent implements LocationActivityComponent {
    private final CoreModule appComponent;

    private final LocationModule module;

    private DaggerLocationActivityComponent(CoreModule appComponent, LocationModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static LocationActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LocationActivity locationActivity) {
        // The activity is also the presenter's view; the navigator and both use cases are
        // requested anew on every call.
        locationActivity.setPresenter(new LocationPresenter(locationActivity, module.provideNavigator(), appComponent.createGetLocationInfo(), appComponent.createSaveScanLocation()));
    }

    /**
     * Each setter returns the builder so calls can chain before build.
     */
    private static final class Builder implements LocationActivityComponent.Builder {
        private CoreModule appComponent;

        private Context context;

        private LocationModule module;

        @Override
        public Builder setAppComponent(CoreModule appComponent) {
            // Each setter throws NullPointerException on null at once, so build only catches
            // setters never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setContext(Context appContext) {
            this.context = Preconditions.checkNotNull(appContext);
            return this;
        }

        @Override
        public Builder setModule(LocationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public LocationActivityComponent build() {
            // A missing input throws IllegalStateException naming its class; the first absent one
            // in this order is reported.
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(module, LocationModule.class);
            return new DaggerLocationActivityComponent(appComponent, module);
        }
    }
}
