/*
 * Gives a ValidateBarcodeActivity its account-status check and its login use case. A caller takes
 * a Builder from builder(), hands it a CoreModule and a Context, then calls build(). The finished
 * component keeps only the CoreModule, and each inject call asks it again through its two factory
 * methods.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

import nl.quavivan.ecoScan.presentation.validateBarcode.ValidateBarcodeActivity;

/**
 * Graph of the barcode-link entry: both use cases come from the app graph.
 */
public final class DaggerValidateBarcodeComponent implements ValidateBarcodeComponent {
    private final CoreModule appComponent;

    private DaggerValidateBarcodeComponent(CoreModule appComponent) {
        this.appComponent = appComponent;
    }

    public static ValidateBarcodeComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ValidateBarcodeActivity validateBarcodeActivity) {
        validateBarcodeActivity.setHasUserInfo(appComponent.createGetAccountStatus());
        validateBarcodeActivity.setLoginUser(appComponent.createAccountLoginUseCase());
    }

    private static final class Builder implements ValidateBarcodeComponent.Builder {
        private CoreModule appComponent;

        private Context context;

        @Override
        public Builder setAppComponent(CoreModule appComponent) {
            // Null is rejected here at once, so a missing module shows up at setup rather than at
            // inject time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public ValidateBarcodeComponent build() {
            // Both values must have been set before this point; if a setter was skipped, build()
            // fails here.
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new DaggerValidateBarcodeComponent(appComponent);
        }
    }
}
