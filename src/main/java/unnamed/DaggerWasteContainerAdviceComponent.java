/*
 * Gives a WasteContainerAdviceActivity a presenter put together from two sources: the view and
 * navigator from a WasteContainerAdviceModule, and the advice lookup created by the CoreModule.
 * The Builder must receive the module, a CoreModule and a Context before build(). The built
 * component holds the module and the CoreModule, and on every inject call it constructs a new
 * WasteContainerAdvicePresenter from them and passes it to the activity's setter.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Preconditions;

import nl.quavivan.ecoScan.presentation.scan.wastecontaineradvice.WasteContainerAdviceActivity;
import nl.quavivan.ecoScan.scan.WasteContainerAdvicePresenter;

/**
 * Graph of the barcode-link advice screen: the advice use case comes from the app graph, the view
 * from WasteContainerAdviceModule.
 */
public final class DaggerWasteContainerAdviceComponent implements WasteContainerAdviceComponent {
    private final CoreModule appComponent;

    private final WasteContainerAdviceModule module;

    private DaggerWasteContainerAdviceComponent(CoreModule appComponent,
            WasteContainerAdviceModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public static WasteContainerAdviceComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WasteContainerAdviceActivity wasteContainerAdviceActivity) {
        // The three provider calls run in argument order on each call, so a second inject gives
        // the activity a second, separate presenter.
        wasteContainerAdviceActivity.setPresenter(new WasteContainerAdvicePresenter(module.provideView(), module.provideNavigator(), appComponent.createGetWasteContainerAdvice()));
    }

    private static final class Builder implements WasteContainerAdviceComponent.Builder {
        private CoreModule appComponent;

        private Context context;

        private WasteContainerAdviceModule module;

        @Override
        public Builder setModule(WasteContainerAdviceModule wasteContainerAdviceModule) {
            this.module = Preconditions.checkNotNull(wasteContainerAdviceModule);
            return this;
        }

        @Override
        public Builder setAppComponent(CoreModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public WasteContainerAdviceComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreModule.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            // The module is checked last; if any of the three values was left unset, build()
            // fails.
            Preconditions.checkBuilderRequirement(module, WasteContainerAdviceModule.class);
            return new DaggerWasteContainerAdviceComponent(appComponent, module);
        }
    }
}
