/*
 * Builds the product screen's presenter: the builder takes the app entry point, a context and
 * ProductModule, build refuses to run until all three are present, and inject gives
 * ProductActivity a fresh ScanResultPresenterImpl.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

import nl.quavivan.ecoScan.presentation.scan.product.ProductActivity;

/**
 * Graph of the barcode-link product screen: the use cases come from the app graph, the navigator
 * from ProductModule.
 */
public final class DaggerProductActivityComponent implements ProductActivityComponent {
    private final CoreModule appComponent;

    private final ProductModule module;

    private DaggerProductActivityComponent(CoreModule appComponent, ProductModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static ProductActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ProductActivity productActivity) {
        // Arguments follow the presenter constructor's order: the activity as view, the module's
        // navigator, then image data, barcode products, image products and product search from the
        // app graph, all requested on this call.
        productActivity.setPresenter(new ScanResultPresenterImpl(productActivity, module.provideNavigator(), appComponent.createGetImageDataUseCase(), appComponent.createProductsForBarcodeUseCase(), appComponent.createProductsForImageUseCase(), appComponent.createProductSearch()));
    }

    private static final class Builder implements ProductActivityComponent.Builder {
        private CoreModule appComponent;

        private Context context;

        private ProductModule module;

        @Override
        public Builder setAppComponent(CoreModule appComponent) {
            // Null is rejected here with NullPointerException, leaving build to detect only
            // setters that were skipped.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder setModule(ProductModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ProductActivityComponent build() {
            // Checks run app component, context, module; the first one unset throws
            // IllegalStateException with its class name.
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(module, ProductModule.class);
            return new DaggerProductActivityComponent(appComponent, module);
        }
    }
}
