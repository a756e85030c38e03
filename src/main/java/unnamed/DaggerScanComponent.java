/*
 * Builds the scanner's collaborators: the builder collects the scan module, the app entry point
 * and a context, and inject gives ScanActivity a new ScanPresenter plus an object detection use
 * case. The presenter's purchase and statistics helpers are built here over stores made from the
 * kept context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

import nl.quavivan.ecoScan.presentation.scan.ScanActivity;

/**
 * Graph of the barcode-link scanner. The scan counters are read from this device's store; the
 * captured image goes to the app graph's store, where the product screen reads it.
 */
public final class DaggerScanComponent implements ScanComponent {
    private final ScanModule scanModule;

    private final CoreModule coreModule;

    /**
     * Kept so inject can build the device-local stores for purchases and scan statistics.
     */
    private final Context context;

    private DaggerScanComponent(ScanModule scanModule, CoreModule coreModule, Context context) {
        this.scanModule = scanModule;
        this.coreModule = coreModule;
        this.context = context;
    }

    public static ScanComponent.ScanComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(ScanActivity activity) {
        activity.setPresenter(createScanPresenter(activity));
        // Object detection is made here over its own FirebaseObjectDetectionRepository, not taken
        // from either module.
        activity.setDetectObjects(new ObjectDetectUseCase(new FirebaseObjectDetectionRepository()));
    }

    private ScanPresenter createScanPresenter(ScanActivity activity) {
        // Two navigators reach the presenter, the scan module's and the app graph's
        // ProductInfoChecker; the purchase and statistics stores are new on each call.
        return new ScanPresenter(activity, scanModule.provideNavigator(), coreModule.createNavigator(), new PurchaseHelper(new LocalPurchaseDataRepository(context)), coreModule.createSaveScanImage(), new ScanStatisticsHelper(new ProductDataStore(context)));
    }

    private static final class Builder implements ScanComponent.ScanComponentBuilder {
        private ScanModule scanModule;

        private CoreModule coreModule;

        private Context context;

        @Override
        public Builder setScanModule(ScanModule scanModule) {
            this.scanModule = Preconditions.checkNotNull(scanModule);
            return this;
        }

        @Override
        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public ScanComponent build() {
            // Checks run scan module, app entry point, context; the first missing one throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(scanModule, ScanModule.class);
            Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new DaggerScanComponent(scanModule, coreModule, context);
        }
    }
}
