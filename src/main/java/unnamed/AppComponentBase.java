package unnamed;

import java.util.Set;

import nl.quavivan.ecoScan.config.EcoScanApplication;

/**
 * The app-wide component: the use cases the feature screens take from it, the application's
 * injection, and builders of the retained (and so the activity) and service components.
 */
public abstract class AppComponentBase {
    public abstract GetImageDataUseCase createAppUpdater();

    public abstract ProductsForImageUseCase createNotifier();

    public abstract AccountLoginUseCase createSyncHelper();

    public abstract SaveScanLocation fragmentBuilder();

    public abstract GetLocationInfo createShopHelper();

    public abstract ProductInfoChecker createNavigator();

    public abstract ProductSearch createPermissionHelper();

    public abstract ProductsForBarcodeUseCase createCameraHelper();

    public abstract GetWasteContainerAdvice createTrackingHelper();

    public abstract GetAccountStatus createLocaleHelper();

    public abstract SaveScanImage createDeviceHelper();

    public abstract Set<Boolean> createFlagSet();

    public abstract void injectApplication(EcoScanApplication ecoScanApplication);

    public abstract ServiceComponentBuilderBase serviceBuilder();

    public abstract RetainedComponentBuilderBase activityBuilder();
}
