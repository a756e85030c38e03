/*
 * Wires the app's object graph by hand. Builder demands a ContextModule and defaults the other
 * three modules, and the constructor fills thirteen provider fields whose SwitchingProvider ids
 * choose how each of those objects is made. Everything else is built anew by the create methods on
 * each call, and they pull those objects from the provider fields. Nested components form a chain:
 * activityBuilder gives a ServiceComponentFactory, its ServiceComponent gives
 * ActivityComponentBuilders, each ActivityComponent gives FragmentComponentBuilders, and
 * serviceBuilder leads to a MessagingServiceComponent. Activity and fragment components inject
 * presenters into the screens they are handed and reach back here for data sources.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.moshi.Moshi;

import java.util.Set;

import nl.quavivan.ecoScan.config.EcoScanApplication;
import nl.quavivan.ecoScan.fcm.AppMessagingService;
import nl.quavivan.ecoScan.home.HomeFragment;
import nl.quavivan.ecoScan.info.InfoFragment;
import nl.quavivan.ecoScan.main.MainNavigationActivity;
import nl.quavivan.ecoScan.recognition.activity.DetailsActivity;
import nl.quavivan.ecoScan.scan.ScanFragment;
import nl.quavivan.ecoScan.scan.WasteContainerAdvicePresenter;
import nl.quavivan.ecoScan.scan.location.LocationFragment;
import nl.quavivan.ecoScan.scan.product.ProductFragment;
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment;
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment;
import nl.quavivan.ecoScan.shop.ShopFragment;
import nl.quavivan.ecoScan.splash.SplashActivity;
import nl.quavivan.ecoScan.views.activities.InfoActivity;
import nl.quavivan.ecoScan.views.activities.ShopActivity;
import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity;
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity;
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity;
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity;
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity;
import nl.quavivan.ecoScan.views.city.AddCityActivity;
import nl.quavivan.ecoScan.views.city.info.CityInfoFragment;
import nl.quavivan.ecoScan.views.city.search.CitySearchFragment;
import nl.quavivan.ecoScan.views.city.start.StartFragment;
import nl.quavivan.ecoScan.views.start.StartActivity;

public final class AppComponent extends AppComponentBase {
    /**
     * Equals this; it is the reference passed to every SwitchingProvider, ServiceComponentBuilder
     * and ServiceComponentFactory made here.
     */
    private final AppComponent self = this;

    /**
     * Id 0, a plain new LocationProvider; read by createSaveScanLocation and
     * createGetWasteContainerAdvice.
     */
    private InstanceProvider<LocationProvider> locationProviderProvider;

    /**
     * Id 3, from provideAppContext; ids 1, 2, 4, 9, 10, 11 and 12 all read it while building, as
     * do the unscoped stores, HTTP clients and location client.
     */
    private InstanceProvider<Context> contextProvider;

    /**
     * Id 2; the account repository read by login, registration, logout, token updates, account
     * status and the scan info and city info repositories.
     */
    private InstanceProvider<LocalAccountDataRepository> localAccountDataRepositoryProvider;

    /**
     * Id 4, which calls DatabaseProvision.provide with serviceModule and the context from
     * contextProvider; read by the secure API, converter factory, city info API and city info
     * service.
     */
    private InstanceProvider<AppSettings> appSettingsProvider;

    /**
     * Id 6, from ApiRepositoryProvision.provide(serviceModule) with no other provider involved;
     * feeds every RemoteWebserviceRepository and the converter factory.
     */
    private InstanceProvider<Moshi> moshiProvider;

    /**
     * Id 7, a plain new EncryptionService read by the converter factory and every
     * RemoteWebserviceRepository.
     */
    private InstanceProvider<EncryptionService> encryptionServiceProvider;

    /**
     * Id 5; createSecureApi is its only reader.
     */
    private InstanceProvider<EncryptedConverterFactory> encryptedConverterFactoryProvider;

    /**
     * Id 1; the scan info repository behind barcode lookup, image lookup, product search, waste
     * advice and scan statistics.
     */
    private InstanceProvider<EcoScanScanInfoRepository> ecoScanScanInfoRepositoryProvider;

    /**
     * Holds the ByteArrayImage from id 8, shared by createGetImageDataUseCase, createProductsForImageUseCase and
     * createSaveScanImage.
     */
    private InstanceProvider<ByteArrayImage> byteArrayImageProvider;

    /**
     * Id 9; read by GetLocationInfo and, cast to CityInfoHolder, by SaveCityInfoUseCase.
     */
    private InstanceProvider<CityInfoStore> cityInfoStoreProvider;

    /**
     * Id 10; read as OnboardingDataRepository by login, both registration flows, the startup
     * checks and logout.
     */
    private InstanceProvider<LocalOnboardingDataRepository> localOnboardingDataRepositoryProvider;

    /**
     * Id 11, built by createLoginHelper; it holds a LocalPurchaseDataRepository that
     * PurchaseHelper, HasPurchasedItem and PurchaseRepositoryWrapper read as
     * PurchaseDataRepository.
     */
    private InstanceProvider<LocalPurchaseDataRepository> userProvider;

    /**
     * Id 12; read as CityInfoRepository2 by SearchForCity.
     */
    private InstanceProvider<CityCollectionRepository> cityCollectionRepositoryProvider;

    /**
     * Read only by provideAppContext.
     */
    private final AppModule appModule;

    /**
     * The one module the Builder requires; read only by provideAppContext.
     */
    private final ContextModule appContext;

    /**
     * Given to the database, Moshi, secure API, HTTP client, converter factory and city info API
     * Provision calls.
     */
    private final ServiceModule serviceModule;

    private final NetworkModule networkModule;

    /**
     * Only appContext has a setter; build() creates the other three modules with their no-argument
     * constructors.
     */
    public static final class Builder {
        private ContextModule appContext;

        private NetworkModule networkModule;

        private AppModule appModule;

        private ServiceModule serviceModule;

        /**
         * Private, so a Builder comes only from AppComponent.builder().
         */
        private Builder() {
        }

        /**
         * The module goes through BuilderChecks.checkNotNull before it is stored; this must be
         * called before build().
         */
        public Builder appContext(ContextModule appContext) {
            this.appContext = BuilderChecks.checkNotNull(appContext);
            return this;
        }

        /**
         * BuilderChecks.checkRequirement sees a null appContext if appContext(...) was never
         * called. The null checks matter on reuse: a second build() on the same Builder skips all
         * three, so both AppComponents share one NetworkModule, AppModule and ServiceModule
         * object.
         */
        public AppComponentBase build() {
            BuilderChecks.checkRequirement(appContext, ContextModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            return new AppComponent(appContext, networkModule, appModule, serviceModule);
        }
    }

    // Creates the binding selected by id; wrapped in a scoped provider by initProviders.
    private static final class SwitchingProvider<T> implements InstanceProvider<T> {
        private final AppComponent appComponent;

        /**
         * Selects the case in get(); initProviders pairs each field with its id, so renumbering a
         * case means changing that pairing too.
         */
        private final int id;

        SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Stores nothing, so each call runs its case again and any reuse comes from the
            // ScopedProviders wrapper. The cast is unchecked, so a field paired with the wrong id
            // fails with a ClassCastException only where the caller assigns the result.
            switch (id) {
                case 0:
                    return (T) (new LocationProvider());

                case 1:
                    return (T) (appComponent.createEcoScanScanInfoRepository());

                case 2:
                    return (T) (appComponent.createLocalAccountDataRepository());

                case 3:
                    return (T) (appComponent.provideAppContext());

                case 4:
                    // Reads contextProvider, so building id 4 depends on id 3.
                    return (T) (DatabaseProvision.provide(appComponent.serviceModule, appComponent.contextProvider.get()));

                case 5:
                    return (T) (appComponent.createEncryptedConverterFactory());

                case 6:
                    return (T) (ApiRepositoryProvision.provide(appComponent.serviceModule));

                case 7:
                    return (T) (new EncryptionService());

                case 8:
                    return (T) (new ByteArrayImage());

                case 9:
                    return (T) (appComponent.createCityInfoStore());

                case 10:
                    return (T) (appComponent.createLocalOnboardingDataRepository());

                case 11:
                    return (T) (appComponent.createLoginHelper());

                case 12:
                    return (T) (appComponent.createCityCollectionRepository());

                // initProviders wires only ids 0 to 12; any other id fails here with the id as the
                // message.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Only wraps providers and never calls get(), so assignment order here is free even though
     * bindings depend on each other. For example, id 5 reads moshiProvider, appSettingsProvider
     * and encryptionServiceProvider. Every field must be set before any caller's first get().
     */
    private void initProviders(final ContextModule appContext, final NetworkModule networkModule,
            final AppModule appModule, final ServiceModule serviceModule) {
        // Fields are not assigned in id order; each gets the id whose case builds its type, for
        // example contextProvider is 3 and appSettingsProvider is 4.
        locationProviderProvider = ScopedProviders.of(new SwitchingProvider<LocationProvider>(self, 0));
        contextProvider = ScopedProviders.of(new SwitchingProvider<Context>(self, 3));
        localAccountDataRepositoryProvider = ScopedProviders.of(new SwitchingProvider<LocalAccountDataRepository>(self, 2));
        appSettingsProvider = ScopedProviders.of(new SwitchingProvider<AppSettings>(self, 4));
        moshiProvider = ScopedProviders.of(new SwitchingProvider<Moshi>(self, 6));
        encryptionServiceProvider = ScopedProviders.of(new SwitchingProvider<EncryptionService>(self, 7));
        encryptedConverterFactoryProvider = ScopedProviders.of(new SwitchingProvider<EncryptedConverterFactory>(self, 5));
        ecoScanScanInfoRepositoryProvider = ScopedProviders.of(new SwitchingProvider<EcoScanScanInfoRepository>(self, 1));
        byteArrayImageProvider = ScopedProviders.of(new SwitchingProvider<ByteArrayImage>(self, 8));
        cityInfoStoreProvider = ScopedProviders.of(new SwitchingProvider<CityInfoStore>(self, 9));
        localOnboardingDataRepositoryProvider = ScopedProviders.of(new SwitchingProvider<LocalOnboardingDataRepository>(self, 10));
        userProvider = ScopedProviders.of(new SwitchingProvider<LocalPurchaseDataRepository>(self, 11));
        cityCollectionRepositoryProvider = ScopedProviders.of(new SwitchingProvider<CityCollectionRepository>(self, 12));
    }

    /**
     * Built by ServiceComponentBuilder; it keeps only the app component and does not store the
     * Service it is given.
     */
    private static final class MessagingServiceComponent extends MessagingServiceComponentBase {
        private final AppComponent appComponent;

        private MessagingServiceComponent(AppComponent appComponent, Service service) {
            this.appComponent = appComponent;

        }

        /**
         * Each call hands the service a newly built token updater through
         * AppMessagingServiceInjector.
         */
        @Override
        public void injectMessagingService(AppMessagingService appMessagingService) {
            injectMessagingServiceMembers(appMessagingService);
        }

        private AppMessagingService injectMessagingServiceMembers(AppMessagingService appMessagingService) {
            AppMessagingServiceInjector.injectTokenUpdater(appMessagingService, createUpdatePushNotificationToken());
            return appMessagingService;
        }

        /**
         * Built the same way as FragmentComponent.createUpdatePushNotificationToken. Changing one leaves the
         * other as it was.
         */
        private UpdatePushNotificationToken createUpdatePushNotificationToken() {
            return new UpdatePushNotificationToken((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), appComponent.createAccountManagementRepository(), appComponent.createNetworkDataStore());
        }
    }

    /**
     * One is made per ServiceComponentFactory.build(). It owns a scoped RetainedLifecycle factory
     * and is the parent handed to each ActivityComponentBuilder and, through it, to each
     * FragmentComponentBuilder.
     */
    private static final class ServiceComponent extends RetainedComponentBase {
        private final ServiceComponent self = this;

        /**
         * Raw type; createService casts what get() returns to RetainedLifecycle.
         */
        private InstanceProvider serviceFactory;

        private final AppComponent appComponent;

        private ServiceComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            // Must run in the constructor, because createService reads serviceFactory, which stays
            // null until initialize sets it.
            initialize();
        }

        @Override
        public RetainedLifecycle createService() {
            return (RetainedLifecycle) (serviceFactory.get());
        }

        @Override
        public ActivityComponentBuilderBase activityBuilder() {
            // Each call makes a new builder tied to this ServiceComponent and the app component.
            return new ActivityComponentBuilder(appComponent, self);
        }

        private void initialize() {
            this.serviceFactory = ScopedProviders.of(new ServiceFactory<RetainedLifecycle>(appComponent, self, 0));
        }

        /**
         * The component arguments are accepted but only id is kept; id 0 is the only case.
         */
        private static final class ServiceFactory<T> implements InstanceProvider<T> {
            private ServiceFactory(AppComponent appComponent, ServiceComponent serviceComponent,
                    int id) {

                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) (RetainedLifecycles.create());

                    default:
                        throw new AssertionError(id);
                }
            }

            private final int id;
        }
    }

    /**
     * One per activity given to ActivityComponentBuilder. Six inject methods set a presenter and
     * the other six leave the activity untouched; fragment builders made here carry this
     * component.
     */
    private static final class ActivityComponent extends ActivityComponentBase {
        private final ActivityComponent self = this;

        private final AppComponent appComponent;

        private final ServiceComponent serviceComponent;

        private final Activity activity;

        private ActivityComponent(AppComponent appComponent, ServiceComponent serviceComponent,
                Activity activity) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activity = activity;

        }

        /**
         * Nothing is injected, and the same holds for DetailsActivity, InfoActivity,
         * AddCityActivity, ShopActivity and MainNavigationActivity below.
         */
        @Override
        public void injectStartActivity(StartActivity startActivity) {

        }

        @Override
        public void injectSplash(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        @Override
        public void injectRegister(RegisterActivity register) {
            injectRegisterActivity(register);
        }

        @Override
        public void injectResetPassword(ResetPasswordActivity resetPassword) {
            injectResetPasswordActivity(resetPassword);
        }

        @Override
        public void injectDetailsActivity(DetailsActivity detailsActivity) {

        }

        @Override
        public void injectLogin(LoginActivity login) {
            injectLoginActivity(login);
        }

        @Override
        public void injectForgotPassword(ForgotPasswordActivity forgotPassword) {
            injectForgotPasswordActivity(forgotPassword);
        }

        @Override
        public void injectInfoActivity(InfoActivity infoActivity) {

        }

        @Override
        public void injectAddCityActivity(AddCityActivity addCityActivity) {

        }

        @Override
        public void injectShopActivity(ShopActivity shopActivity) {

        }

        @Override
        public void injectMainNavigation(MainNavigationActivity mainNavigation) {

        }

        @Override
        public void injectRegisterAnonymous(RegisterAnonymousActivity registerAnonymous) {
            injectRegisterAnonymousActivity(registerAnonymous);
        }

        /**
         * A fragment component built from this builder reaches this component's activity and
         * createMainNavigationActivity.
         */
        @Override
        public FragmentComponentBuilderBase createFragmentBuilder() {
            return new FragmentComponentBuilder(appComponent, serviceComponent, self);
        }

        /**
         * Used by ProductNavigator, LocationNavigator and WasteContainerAdviceNavigator; it routes
         * the stored activity through MainNavigationActivityModule.provideActivity.
         */
        private MainNavigationActivity createMainNavigationActivity() {
            return MainNavigationActivityModule.provideActivity(activity);
        }

        /**
         * A fresh StartupPresenter with all its helpers is built on every injection.
         */
        private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
            SplashActivityInjector.injectPresenter(splashActivity, createSplashPresenter());
            return splashActivity;
        }

        /**
         * Arguments follow the StartupPresenter constructor order. Two of them wrap the same
         * onboarding repository from localOnboardingDataRepositoryProvider.
         */
        private StartupPresenter createSplashPresenter() {
            return new StartupPresenter(createSyncAtStartup(), createSplashActivity(), createSplashNavigator(), createCheckAuthenticationUserDevice(), createCheckOnboardingCompleted(), appComponent.createGetAccountStatus(), createSyncCityInfo());
        }

        /**
         * DataSyncRepository and the ProductDataStore inside SyncUserData are both new objects,
         * and both read the app context.
         */
        private SyncAtStartup createSyncAtStartup() {
            return new SyncAtStartup(appComponent.createDataSyncRepository(), createSyncUserData());
        }

        /**
         * Runs twice per splash presenter, once for the presenter's view argument and once inside
         * createSplashNavigator, each time through SplashActivityModule.provideActivity.
         */
        private SplashActivity createSplashActivity() {
            return SplashActivityModule.provideActivity(activity);
        }

        private SyncUserData createSyncUserData() {
            return new SyncUserData(appComponent.createProductHelper());
        }

        private SplashNavigator createSplashNavigator() {
            return new SplashNavigator(createSplashActivity());
        }

        /**
         * CityInfoService gets a freshly built CityInfoApi plus the AppSettings from
         * appSettingsProvider.
         */
        private SyncCityInfo createSyncCityInfo() {
            return new SyncCityInfo(appComponent.createCityInfoService());
        }

        /**
         * Takes the same three arguments as RegisterUserUseCase, RegisterAnonymousUseCase and
         * AccountLoginUseCase; of the three, only the AccountManagementRepositoryImpl is built
         * anew on each call.
         */
        private CheckAuthenticationUserDevice createCheckAuthenticationUserDevice() {
            return new CheckAuthenticationUserDevice((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), appComponent.createAccountManagementRepository(), (OnboardingDataRepository) appComponent.localOnboardingDataRepositoryProvider.get());
        }

        /**
         * Wraps the one OnboardingDataRepository from localOnboardingDataRepositoryProvider.
         */
        private CheckOnboardingCompleted createCheckOnboardingCompleted() {
            return new CheckOnboardingCompleted((OnboardingDataRepository) appComponent.localOnboardingDataRepositoryProvider.get());
        }

        private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
            RegisterActivityInjector.injectPresenter(registerActivity, createRegisterFullPresenter());
            return registerActivity;
        }

        /**
         * The validators are created inline with new, one set per presenter.
         * createRegisterActivity runs twice, once for the view and once inside
         * createRegisterNavigation.
         */
        private RegisterPresenter createRegisterFullPresenter() {
            return new RegisterPresenter(createRegisterActivity(), createRegisterNavigation(), createRegisterUserUseCase(), createUpgradeAccount(), new EmailValidator(), new PasswordValidator());
        }

        private RegisterActivity createRegisterActivity() {
            return RegisterActivityModule.provideActivity(activity);
        }

        private RegisterUserUseCase createRegisterUserUseCase() {
            return new RegisterUserUseCase((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), appComponent.createAccountManagementRepository(), (OnboardingDataRepository) appComponent.localOnboardingDataRepositoryProvider.get());
        }

        /**
         * Needs the account repository and account management only, not onboarding data.
         */
        private UpgradeAccount createUpgradeAccount() {
            return new UpgradeAccount((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), appComponent.createAccountManagementRepository());
        }

        private RegisterNavigation createRegisterNavigation() {
            return new RegisterNavigation(createRegisterActivity());
        }

        private ResetPasswordActivity injectResetPasswordActivity(
                ResetPasswordActivity resetPasswordActivity) {
            ResetPasswordActivityInjector.injectPresenter(resetPasswordActivity, createResetPasswordPresenter());
            return resetPasswordActivity;
        }

        private ResetPasswordActivity createResetPasswordActivity() {
            return ResetPasswordActivityModule.provideActivity(activity);
        }

        /**
         * Adds a CodeValidator to the email and password validators; the reset and forgot flows
         * each build their own AccountManagementRepositoryImpl through their use cases.
         */
        private ResetPasswordPresenter createResetPasswordPresenter() {
            return new ResetPasswordPresenter(createResetPasswordActivity(), createResetPasswordNavigator(), createResetPasswordUseCase(), new EmailValidator(), new PasswordValidator(), new CodeValidator());
        }

        private ResetPasswordNavigator createResetPasswordNavigator() {
            return new ResetPasswordNavigator(createResetPasswordActivity());
        }

        private ResetPasswordUseCase createResetPasswordUseCase() {
            return new ResetPasswordUseCase(appComponent.createAccountManagementRepository());
        }

        private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
            LoginActivityInjector.injectPresenter(loginActivity, createLoginPresenter());
            return loginActivity;
        }

        private LoginPresenter createLoginPresenter() {
            // Unlike the other auth presenters here, its use case comes from the public
            // appComponent.createAccountLoginUseCase.
            return new LoginPresenter(createLoginActivity(), createLoginNavigator(), appComponent.createAccountLoginUseCase(), new EmailValidator(), new PasswordValidator());
        }

        private LoginActivity createLoginActivity() {
            return LoginActivityModule.provideActivity(activity);
        }

        private LoginNavigatorImpl createLoginNavigator() {
            return new LoginNavigatorImpl(createLoginActivity());
        }

        private ForgotPasswordActivity injectForgotPasswordActivity(
                ForgotPasswordActivity forgotPasswordActivity) {
            ForgotPasswordActivityInjector.injectPresenter(forgotPasswordActivity, createForgotPresenter());
            return forgotPasswordActivity;
        }

        private ForgotPasswordPresenter createForgotPresenter() {
            return new ForgotPasswordPresenter(createForgotPasswordActivity(), createForgotPasswordNavigator(), createForgotPasswordUseCase(), new EmailValidator());
        }

        private ForgotPasswordNavigator createForgotPasswordNavigator() {
            return new ForgotPasswordNavigatorImpl(createForgotPasswordActivity());
        }

        private ForgotPasswordActivity createForgotPasswordActivity() {
            return ForgotPasswordActivityModule.provideActivity(activity);
        }

        private ForgotPasswordUseCase createForgotPasswordUseCase() {
            return new ForgotPasswordUseCase(appComponent.createAccountManagementRepository());
        }

        private RegisterAnonymousActivity injectRegisterAnonymousActivity(
                RegisterAnonymousActivity registerAnonymousActivity) {
            RegisterAnonymousActivityInjector.injectPresenter(registerAnonymousActivity, createRegisterAnonymousPresenter());
            return registerAnonymousActivity;
        }

        /**
         * No validators are passed, unlike the other auth presenters in this component.
         */
        private RegisterAnonymousPresenter createRegisterAnonymousPresenter() {
            return new RegisterAnonymousPresenter(createRegisterAnonymousActivity(), createRegisterAnonymousNavigator(), createRegisterAnonymousUseCase());
        }

        private RegisterAnonymousActivity createRegisterAnonymousActivity() {
            return RegisterAnonymousActivityModule.provideActivity(activity);
        }

        private RegisterAnonymousUseCase createRegisterAnonymousUseCase() {
            return new RegisterAnonymousUseCase((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), appComponent.createAccountManagementRepository(), (OnboardingDataRepository) appComponent.localOnboardingDataRepositoryProvider.get());
        }

        private RegisterAnonymousNavigator createRegisterAnonymousNavigator() {
            return new RegisterAnonymousNavigatorImpl(createRegisterAnonymousActivity());
        }
    }

    /**
     * One per fragment. The ServiceComponent argument is not kept, and every presenter is rebuilt
     * on each inject call from the stored fragment and the parent activity component.
     */
    private static final class FragmentComponent extends FragmentComponentBase {
        private final AppComponent appComponent;

        private final ActivityComponent activityComponent;

        private final Fragment fragment;

        private FragmentComponent(AppComponent appComponent, ServiceComponent serviceComponent,
                ActivityComponent activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.fragment = fragment;

        }

        /**
         * No injection for InfoFragment here, nor for WasteDetailFragment or StartFragment.
         */
        @Override
        public void injectInfoFragment(InfoFragment infoFragment) {

        }

        @Override
        public void injectWasteAdviceFragment(WasteContainerAdviceFragment wasteAdviceFragment) {
            injectWasteAdviceFragmentMembers(wasteAdviceFragment);
        }

        @Override
        public void injectWasteDetailFragment(WasteDetailFragment wasteDetailFragment) {

        }

        @Override
        public void injectProductFragment(ProductFragment productFragment) {
            injectProductFragmentMembers(productFragment);
        }

        @Override
        public void injectScanFragment(ScanFragment scanFragment) {
            injectScanFragmentMembers(scanFragment);
        }

        @Override
        public void injectCitySearchFragment(CitySearchFragment citySearch) {
            injectCitySearchFragmentMembers(citySearch);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            injectHomeFragmentMembers(homeFragment);
        }

        @Override
        public void injectScanValidationFragment(ScanValidationFragment scanValidationFragment) {
            injectScanValidationFragmentMembers(scanValidationFragment);
        }

        @Override
        public void injectCityInfoFragment(CityInfoFragment cityInfoFragment) {
            injectCityInfoFragmentMembers(cityInfoFragment);
        }

        @Override
        public void injectShopFragment(ShopFragment shopFragment) {
            injectShopFragmentMembers(shopFragment);
        }

        @Override
        public void injectLocationFragment(LocationFragment locationFragment) {
            injectLocationFragmentMembers(locationFragment);
        }

        @Override
        public void injectStartFragment(StartFragment startFragment) {

        }

        private ProductFragment injectProductFragmentMembers(ProductFragment productFragment) {
            ProductFragmentInjector.injectPresenter(productFragment, createProductPresenter());
            return productFragment;
        }

        private ProductFragment createProductFragment() {
            return ProductFragmentModule.provideFragment(fragment);
        }

        private ScanResultPresenterImpl createProductPresenter() {
            // The two image use cases share byteArrayImageProvider, while the barcode use case and
            // ProductSearch share ecoScanScanInfoRepositoryProvider; ProductsForImageUseCase reads
            // both.
            return new ScanResultPresenterImpl(createProductFragment(), createProductNavigator(), appComponent.createGetImageDataUseCase(), appComponent.createProductsForBarcodeUseCase(), appComponent.createProductsForImageUseCase(), appComponent.createProductSearch());
        }

        private ProductNavigator createProductNavigator() {
            return new ProductNavigator(activityComponent.createMainNavigationActivity());
        }

        /**
         * Two separate injections; ObjectDetectUseCase and its FirebaseObjectDetectionRepository
         * are created inline, not through any provider.
         */
        private ScanFragment injectScanFragmentMembers(ScanFragment scanFragment) {
            ScanFragmentInjector.injectPresenter(scanFragment, createScanPresenter());
            ScanFragmentInjector.injectDetectObjects(scanFragment, new ObjectDetectUseCase(new FirebaseObjectDetectionRepository()));
            return scanFragment;
        }

        private ScanFragment createScanFragment() {
            return ScanFragmentModule.provideFragment(fragment);
        }

        private ScanPresenter createScanPresenter() {
            // appComponent.createNavigator() supplies a ProductInfoChecker, and SaveScanImage
            // reads the same byteArrayImageProvider as the product screen's image use cases.
            return new ScanPresenter(createScanFragment(), createScanNavigator(), appComponent.createNavigator(), createPurchaseHelper(), appComponent.createSaveScanImage(), createScanStatisticsHelper());
        }

        /**
         * ScanNavigator, CitySearchNavigator, HomeNavigator and CityInfoNavigator read
         * activityComponent.activity directly, while the product, location and waste advice
         * navigators go through createMainNavigationActivity.
         */
        private ScanNavigator createScanNavigator() {
            return new ScanNavigator(activityComponent.activity);
        }

        private PurchaseHelper createPurchaseHelper() {
            // Reads userProvider as PurchaseDataRepository.
            return new PurchaseHelper((PurchaseDataRepository) appComponent.userProvider.get());
        }

        /**
         * Gets its own NetworkDataStore, since createNetworkDataStore is not scoped.
         */
        private PushNotificationChecker createPushNotificationChecker() {
            return new PushNotificationChecker(appComponent.createNetworkDataStore());
        }

        private ScanStatisticsHelper createScanStatisticsHelper() {
            // The ProductDataStore here is a new object, separate from the ones
            // IsAllowedToValidate or the shop helpers get.
            return new ScanStatisticsHelper(appComponent.createProductHelper());
        }

        private CitySearchFragment injectCitySearchFragmentMembers(
                CitySearchFragment citySearchFragment) {
            CitySearchFragmentInjector.injectPresenter(citySearchFragment, createCitySearchPresenter());
            return citySearchFragment;
        }

        private CitySearchFragment createCitySearchFragment() {
            return CitySearchFragmentModule.provideFragment(fragment);
        }

        private CitySearchPresenter createCitySearchPresenter() {
            // CountryProvider is created inline; GetLocationInfo brings a new LocationClient and
            // the CityInfoStore from id 9.
            return new CitySearchPresenter(createCitySearchFragment(), createCitySearchNavigator(), new CountryProvider(), appComponent.createGetLocationInfo(), createSearchForCity());
        }

        private CitySearchNavigator createCitySearchNavigator() {
            return new CitySearchNavigator(activityComponent.activity);
        }

        private SearchForCity createSearchForCity() {
            // The CityCollectionRepository from id 12 is cast to CityInfoRepository2 at this
            // point.
            return new SearchForCity((CityInfoRepository2) appComponent.cityCollectionRepositoryProvider.get());
        }

        /**
         * The presenter and the token updater are injected separately, and each path builds its
         * own NetworkDataStore.
         */
        private HomeFragment injectHomeFragmentMembers(HomeFragment homeFragment) {
            HomeFragmentInjector.injectPresenter(homeFragment, createDashboardPresenter());
            HomeFragmentInjector.injectTokenUpdater(homeFragment, createUpdatePushNotificationToken());
            return homeFragment;
        }

        private DashboardPresenter createDashboardPresenter() {
            return new DashboardPresenter(createHomeFragment(), createHomeNavigator(), createPushNotificationChecker(), createScanStatisticsUseCase(), createLogoutUser());
        }

        private HomeFragment createHomeFragment() {
            return HomeFragmentModule.provideFragment(fragment);
        }

        /**
         * Built the same way as MessagingServiceComponent.createUpdatePushNotificationToken.
         */
        private UpdatePushNotificationToken createUpdatePushNotificationToken() {
            return new UpdatePushNotificationToken((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), appComponent.createAccountManagementRepository(), appComponent.createNetworkDataStore());
        }

        private HomeNavigator createHomeNavigator() {
            return new HomeNavigator(activityComponent.activity);
        }

        private ScanStatisticsUseCase createScanStatisticsUseCase() {
            return new ScanStatisticsUseCase((ScanRepository) appComponent.ecoScanScanInfoRepositoryProvider.get());
        }

        private LogoutUser createLogoutUser() {
            // Takes both the account and the onboarding repository from their provider fields.
            return new LogoutUser((AccountDataRepository) appComponent.localAccountDataRepositoryProvider.get(), (OnboardingDataRepository) appComponent.localOnboardingDataRepositoryProvider.get());
        }

        private ScanValidationFragment injectScanValidationFragmentMembers(
                ScanValidationFragment scanValidationFragment) {
            ScanValidationFragmentInjector.injectPresenter(scanValidationFragment, createValidationPresenter());
            return scanValidationFragment;
        }

        /**
         * Called twice by createValidationPresenter to fill its first two arguments, through two
         * separate provideFragment calls.
         */
        private ScanValidationFragment createScanValidationFragment() {
            return ScanValidationFragmentModule.provideFragment(fragment);
        }

        /**
         * Three use cases each call createRemoteAdvicesRepository, so they get separate RemoteAdvicesRepository
         * objects. Each one has its own NetworkDataStore, ProductDataStore and
         * RemoteWebserviceRepository.
         */
        private ValidationPresenter createValidationPresenter() {
            return new ValidationPresenter(createScanValidationFragment(), createScanValidationFragment(), appComponent.createGetImageDataUseCase(), createImproveProductUseCase(), createIsAllowedToValidate(), nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget.PRODUCTS, createValidateBarcodeUseCase(), createValidateImage());
        }

        /**
         * Gets a ProductDataStore of its own, not one shared with the validation use cases.
         */
        private IsAllowedToValidate createIsAllowedToValidate() {
            return new IsAllowedToValidate(appComponent.createProductHelper());
        }

        private ImproveProductUseCase createImproveProductUseCase() {
            return new ImproveProductUseCase(appComponent.createRemoteAdvicesRepository());
        }

        private ValidateBarcodeUseCase createValidateBarcodeUseCase() {
            return new ValidateBarcodeUseCase(appComponent.createRemoteAdvicesRepository());
        }

        private ValidateImage createValidateImage() {
            // Besides its RemoteAdvicesRepository it gets one more ProductDataStore. Building one
            // validation presenter therefore makes five ProductDataStore objects: one inside each
            // of the three RemoteAdvicesRepository objects, one in IsAllowedToValidate and this
            // one.
            return new ValidateImage(appComponent.createRemoteAdvicesRepository(), appComponent.createProductHelper());
        }

        private CityInfoFragment injectCityInfoFragmentMembers(CityInfoFragment cityInfoFragment) {
            CityInfoFragmentInjector.injectPresenter(cityInfoFragment, createCityInfoPresenter());
            return cityInfoFragment;
        }

        private CityInfoFragment createCityInfoFragment() {
            return CityInfoFragmentModule.provideFragment(fragment);
        }

        private CityInfoPresenter createCityInfoPresenter() {
            // The save and sort use cases are built independently; the fragment and navigator come
            // from the stored fragment and activity.
            return new CityInfoPresenter(createCityInfoFragment(), createCityInfoNavigator(), createSaveCityInfoUseCase(), createUpdateCitySortingType());
        }

        private CityInfoNavigator createCityInfoNavigator() {
            return new CityInfoNavigator(activityComponent.activity);
        }

        private SaveCityInfoUseCase createSaveCityInfoUseCase() {
            // SaveCityInfoUseCase and UpdateCitySortingType each get their own
            // CityInfoRepositoryImpl from createCityInfoRepositoryImpl.
            return new SaveCityInfoUseCase((CityInfoHolder) appComponent.cityInfoStoreProvider.get(), appComponent.createCityInfoRepositoryImpl());
        }

        private UpdateCitySortingType createUpdateCitySortingType() {
            return new UpdateCitySortingType(appComponent.createCityInfoRepositoryImpl());
        }

        /**
         * Four field injections, each a new object. HasPurchasedItem and
         * PurchaseRepositoryWrapper wrap the same LocalPurchaseDataRepository from userProvider.
         */
        private ShopFragment injectShopFragmentMembers(ShopFragment shopFragment) {
            ShopFragmentInjector.injectPurchaseDataHelper(shopFragment, createPurchaseDataHelper());
            ShopFragmentInjector.injectShopItemsUseCase(shopFragment, createShopPresenterDeps());
            ShopFragmentInjector.injectShopRepository(shopFragment, createShopRepository());
            ShopFragmentInjector.injectPurchaseRepositoryWrapper(shopFragment, createPurchaseRepositoryWrapper());
            return shopFragment;
        }

        private nl.quavivan.ecoScan.shop.HasPurchasedItem createPurchaseDataHelper() {
            return new nl.quavivan.ecoScan.shop.HasPurchasedItem((PurchaseDataRepository) appComponent.userProvider.get());
        }

        private nl.quavivan.ecoScan.shop.PurchaseScanUpgrade createShopPresenterDeps() {
            // PurchaseScanUpgrade and PurchaseRewardedVideo each get a new ProductDataStore,
            // unlike the two purchase helpers, which read userProvider.
            return new nl.quavivan.ecoScan.shop.PurchaseScanUpgrade(appComponent.createProductHelper());
        }

        private nl.quavivan.ecoScan.shop.PurchaseRewardedVideo createShopRepository() {
            return new nl.quavivan.ecoScan.shop.PurchaseRewardedVideo(appComponent.createProductHelper());
        }

        private PurchaseRepositoryWrapper createPurchaseRepositoryWrapper() {
            return new PurchaseRepositoryWrapper((PurchaseDataRepository) appComponent.userProvider.get());
        }

        private LocationFragment injectLocationFragmentMembers(LocationFragment locationFragment) {
            LocationFragmentInjector.injectPresenter(locationFragment, createLocationPresenter());
            return locationFragment;
        }

        private LocationPresenter createLocationPresenter() {
            // createSaveScanLocation() yields a SaveScanLocation backed by the LocationProvider from id 0.
            return new LocationPresenter(createLocationFragment(), createLocationNavigator(), appComponent.createGetLocationInfo(), appComponent.createSaveScanLocation());
        }

        private LocationFragment createLocationFragment() {
            return LocationFragmentModule.provideFragment(fragment);
        }

        private LocationNavigator createLocationNavigator() {
            // Goes through createMainNavigationActivity rather than the raw activity.
            return new LocationNavigator(activityComponent.createMainNavigationActivity());
        }

        private WasteContainerAdviceFragment injectWasteAdviceFragmentMembers(
                WasteContainerAdviceFragment wasteContainerAdviceFragment) {
            WasteContainerAdviceFragmentInjector.injectPresenter(wasteContainerAdviceFragment, createWasteAdvicePresenter());
            return wasteContainerAdviceFragment;
        }

        private WasteContainerAdvicePresenter createWasteAdvicePresenter() {
            // GetWasteContainerAdvice combines the LocationProvider from id 0 with the scan info
            // repository from id 1.
            return new WasteContainerAdvicePresenter(createWasteAdviceFragment(), createWasteContainerAdviceNavigator(), appComponent.createGetWasteContainerAdvice());
        }

        private WasteContainerAdviceFragment createWasteAdviceFragment() {
            return WasteContainerAdviceFragmentModule.provideFragment(fragment);
        }

        private WasteContainerAdviceNavigator createWasteContainerAdviceNavigator() {
            return new WasteContainerAdviceNavigator(activityComponent.createMainNavigationActivity());
        }
    }

    /**
     * Returned by serviceBuilder(); the service must be set before build(), though the component
     * built from it does not keep the service.
     */
    private static final class ServiceComponentBuilder implements ServiceComponentBuilderBase {
        private final AppComponent appComponent;

        private Service service;

        private ServiceComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = BuilderChecks.checkNotNull(service);
            return this;
        }

        @Override
        public MessagingServiceComponentBase build() {
            BuilderChecks.checkRequirement(service, Service.class);
            return new MessagingServiceComponent(appComponent, service);
        }
    }

    /**
     * Created by ActivityComponent.createFragmentBuilder; the fragment must be set before build().
     */
    private static final class FragmentComponentBuilder implements FragmentComponentBuilderBase {
        private final AppComponent appComponent;

        private final ServiceComponent serviceComponent;

        private final ActivityComponent activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponent appComponent,
                ServiceComponent serviceComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = BuilderChecks.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            BuilderChecks.checkRequirement(fragment, Fragment.class);
            return new FragmentComponent(appComponent, serviceComponent, activityComponent, fragment);
        }
    }

    /**
     * Created by ServiceComponent.activityBuilder; the activity must be set before build().
     */
    private static final class ActivityComponentBuilder implements ActivityComponentBuilderBase {
        private final AppComponent appComponent;

        private final ServiceComponent serviceComponent;

        private Activity activity;

        private ActivityComponentBuilder(AppComponent appComponent, ServiceComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = BuilderChecks.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            BuilderChecks.checkRequirement(activity, Activity.class);
            return new ActivityComponent(appComponent, serviceComponent, activity);
        }
    }

    /**
     * Returned by AppComponent.activityBuilder(); each build() gives a separate ServiceComponent
     * with its own serviceFactory wrapper.
     */
    private static final class ServiceComponentFactory implements RetainedComponentBuilderBase {
        private final AppComponent appComponent;

        private ServiceComponentFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RetainedComponentBase build() {
            return new ServiceComponent(appComponent);
        }
    }

    private RemoteAdvicesRepository createRemoteAdvicesRepository() {
        // Each call builds one NetworkDataStore, one ProductDataStore and one
        // RemoteWebserviceRepository, which in turn builds a SecureApi and an ApiHttpClient. The
        // validation screen's three calls therefore make three of each.
        return new RemoteAdvicesRepository(createNetworkDataStore(), createProductHelper(), createRemoteWebserviceRepository());
    }

    private NetworkDataStore createNetworkDataStore() {
        // New on each call; no provider holds a NetworkDataStore.
        return new NetworkDataStore(contextProvider.get());
    }

    private ProductDataStore createProductHelper() {
        // Returns a new ProductDataStore on each call; it is used by sync, scan statistics,
        // validation, the shop helpers and createNavigator.
        return new ProductDataStore(contextProvider.get());
    }

    private RemoteWebserviceRepository createRemoteWebserviceRepository() {
        // The encryption service and Moshi come from provider fields, but the SecureApi is built
        // anew on each call.
        return new RemoteWebserviceRepository(createSecureApi(), encryptionServiceProvider.get(), moshiProvider.get());
    }

    private SecureApi createSecureApi() {
        // A new ApiHttpClient is built for each SecureApi. The settings and converter factory come
        // from providers.
        return SecureApiProvision.provide(serviceModule, createApiHttpClient(), appSettingsProvider.get(), encryptedConverterFactoryProvider.get());
    }

    private ApiHttpClient createApiHttpClient() {
        // Called by createSecureApi, createCityApi and createCityInfoApi, so each of those gets a
        // separate client from HttpClientProvision.
        return HttpClientProvision.provide(serviceModule, contextProvider.get());
    }

    /**
     * Backs id 5. It reads moshiProvider, appSettingsProvider and encryptionServiceProvider, so those
     * fields must be set before the first get() on encryptedConverterFactoryProvider.
     */
    private EncryptedConverterFactory createEncryptedConverterFactory() {
        return ConverterFactoryProvision.provide(serviceModule, moshiProvider.get(), appSettingsProvider.get(), encryptionServiceProvider.get());
    }

    @Override
    public GetImageDataUseCase createGetImageDataUseCase() {
        return new GetImageDataUseCase(byteArrayImageProvider.get());
    }

    @Override
    public ProductsForImageUseCase createProductsForImageUseCase() {
        // Reads two provider fields: the image from id 8 and the scan info repository from id 1.
        return new ProductsForImageUseCase(byteArrayImageProvider.get(), ecoScanScanInfoRepositoryProvider.get());
    }

    @Override
    public AccountLoginUseCase createAccountLoginUseCase() {
        // LoginPresenter gets its use case from here; only the AccountManagementRepositoryImpl is
        // new per call.
        return new AccountLoginUseCase(localAccountDataRepositoryProvider.get(), createAccountManagementRepository(), localOnboardingDataRepositoryProvider.get());
    }

    private AccountManagementRepositoryImpl createAccountManagementRepository() {
        // New on each call, so every use case that needs account management gets its own network
        // store, device info provider and webservice repository.
        return new AccountManagementRepositoryImpl(createNetworkDataStore(), createDeviceInfoProvider(), createRemoteWebserviceRepository());
    }

    @Override
    public ServiceComponentBuilderBase serviceBuilder() {
        // Each call returns a new builder; the messaging component it builds reads this
        // component's provider fields.
        return new ServiceComponentBuilder(self);
    }

    @Override
    public SaveScanLocation createSaveScanLocation() {
        return new SaveScanLocation(locationProviderProvider.get());
    }

    @Override
    public GetLocationInfo createGetLocationInfo() {
        // The LocationClient is new on each call; the CityInfoStore comes from id 9.
        return new GetLocationInfo(createLocationClient(), cityInfoStoreProvider.get());
    }

    private LocationClient createLocationClient() {
        // Reads contextProvider twice, once for the client and once for
        // ApiService.Companion.create.
        return new LocationClient(contextProvider.get(), ApiService.Companion.create(contextProvider.get()));
    }

    /**
     * Backs id 1. It runs when the wrapper around ecoScanScanInfoRepositoryProvider asks id 1 for a value.
     */
    private EcoScanScanInfoRepository createEcoScanScanInfoRepository() {
        return new EcoScanScanInfoRepository(localAccountDataRepositoryProvider.get(), createDeviceInfoProvider(), createRemoteWebserviceRepository());
    }

    private CityInfoRepositoryImpl createCityInfoRepositoryImpl() {
        // Takes the same three kinds of argument as createEcoScanScanInfoRepository but no
        // provider holds the result, so each call returns a new object.
        return new CityInfoRepositoryImpl(localAccountDataRepositoryProvider.get(), createDeviceInfoProvider(), createRemoteWebserviceRepository());
    }

    private DeviceInfoProvider createDeviceInfoProvider() {
        // Returns the AndroidDeviceInfoProvider typed as the DeviceInfoProvider interface; a new
        // one on each call.
        return new AndroidDeviceInfoProvider(contextProvider.get());
    }

    @Override
    public ProductInfoChecker createNavigator() {
        // Returns a ProductInfoChecker over a new ProductDataStore; ScanPresenter is its caller.
        return new ProductInfoChecker(createProductHelper());
    }

    @Override
    public ProductSearch createProductSearch() {
        return new ProductSearch(ecoScanScanInfoRepositoryProvider.get());
    }

    @Override
    public ProductsForBarcodeUseCase createProductsForBarcodeUseCase() {
        return new ProductsForBarcodeUseCase(ecoScanScanInfoRepositoryProvider.get());
    }

    @Override
    public GetWasteContainerAdvice createGetWasteContainerAdvice() {
        return new GetWasteContainerAdvice(locationProviderProvider.get(), ecoScanScanInfoRepositoryProvider.get());
    }

    @Override
    public GetAccountStatus createGetAccountStatus() {
        return new GetAccountStatus(localAccountDataRepositoryProvider.get());
    }

    @Override
    public SaveScanImage createSaveScanImage() {
        return new SaveScanImage(byteArrayImageProvider.get());
    }

    @Override
    public Set<Boolean> createFlagSet() {
        // Delegates to SetFactory.emptySet; nothing in this component adds an element.
        return SetFactory.emptySet();
    }

    @Override
    public void injectApplication(EcoScanApplication ecoScanApplication) {
    }

    @Override
    public RetainedComponentBuilderBase activityBuilder() {
        // Returns the factory for ServiceComponent; activity components are reached through that
        // ServiceComponent's activityBuilder, not from here.
        return new ServiceComponentFactory(self);
    }

    private DataSyncRepository createDataSyncRepository() {
        // New on each call; SyncAtStartup is its only user.
        return new DataSyncRepository(contextProvider.get());
    }

    private LocalAccountDataRepository createLocalAccountDataRepository() {
        // Backs id 2.
        return new LocalAccountDataRepository(contextProvider.get());
    }

    private Context provideAppContext() {
        // Backs id 3, so it must not read contextProvider: doing so would make building id 3
        // depend on id 3. It passes the ContextModule through ContextProvision, then hands that
        // result with appModule to AppContextProvision.
        return AppContextProvision.provide(appModule, ContextProvision.provide(appContext));
    }

    private LocalOnboardingDataRepository createLocalOnboardingDataRepository() {
        // Backs id 10.
        return new LocalOnboardingDataRepository(contextProvider.get());
    }

    private LocalPurchaseDataRepository createLoginHelper() {
        // Backs id 11 and returns a LocalPurchaseDataRepository, which userProvider holds.
        return new LocalPurchaseDataRepository(contextProvider.get());
    }

    private CityCollectionRepository createCityCollectionRepository() {
        // Uses networkModule, the only binding here that does; createCityInfoApi uses
        // serviceModule instead.
        return new CityCollectionRepository(createCityApi());
    }

    private CityApi createCityApi() {
        // Gets its own ApiHttpClient plus the app context.
        return CityApiProvision.provide(networkModule, createApiHttpClient(), contextProvider.get());
    }

    private CityInfoService createCityInfoService() {
        // Used by SyncCityInfo at startup; the AppSettings from id 4 goes both here and into
        // createCityInfoApi.
        return new CityInfoService(createCityInfoApi(), appSettingsProvider.get());
    }

    private CityInfoApi createCityInfoApi() {
        return CityInfoApiProvision.provide(serviceModule, createApiHttpClient(), appSettingsProvider.get());
    }

    private CityInfoStore createCityInfoStore() {
        // Backs id 9.
        return new CityInfoStore(contextProvider.get());
    }

    private AppComponent(final ContextModule appContext, final NetworkModule networkModule,
            final AppModule appModule, final ServiceModule serviceModule) {
        this.appModule = appModule;
        this.appContext = appContext;
        this.serviceModule = serviceModule;
        this.networkModule = networkModule;
        // Runs after all module fields are set. initProviders only wraps, so no provider code runs
        // during construction and the first module reads happen at a later get().
        initProviders(appContext, networkModule, appModule, serviceModule);
    }

    public static Builder builder() {
        // Entry point; the returned Builder needs appContext(...) before build().
        return new Builder();
    }
}
