/*
 * Hands finished dependencies to screens and one messaging service by plain field assignment. Each
 * object groups the setters for one class, and each setter writes a single field of the given
 * instance. The @JvmStatic markers let Java code call them as static methods on the object's name.
 * Nothing here checks the value or a repeated call, and a second call simply replaces the field.
 */
package unnamed

import nl.quavivan.ecoScan.fcm.AppMessagingService
import nl.quavivan.ecoScan.home.HomeFragment
import nl.quavivan.ecoScan.scan.ScanFragment
import nl.quavivan.ecoScan.scan.WasteContainerAdvicePresenter
import nl.quavivan.ecoScan.scan.location.LocationFragment
import nl.quavivan.ecoScan.scan.product.ProductFragment
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment
import nl.quavivan.ecoScan.shop.HasPurchasedItem
import nl.quavivan.ecoScan.shop.PurchaseRewardedVideo
import nl.quavivan.ecoScan.shop.PurchaseScanUpgrade
import nl.quavivan.ecoScan.shop.ShopFragment
import nl.quavivan.ecoScan.splash.SplashActivity
import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity
import nl.quavivan.ecoScan.views.city.info.CityInfoFragment
import nl.quavivan.ecoScan.views.city.search.CitySearchFragment

/*
 * Members injectors of the object graph: each sets the fields of one screen that AppComponent fills.
 */

object SplashActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: SplashActivity, presenter: SplashPresenter) { instance.presenter = presenter }
}

/**
 * The presenter is typed as LoginContract.Presenter, so the login screen receives only that
 * contract.
 */
object LoginActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: LoginActivity, presenter: LoginContract.Presenter) { instance.presenter = presenter }
}

object RegisterActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: RegisterActivity, presenter: RegisterContract.Presenter) { instance.presenter = presenter }
}

object RegisterAnonymousActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: RegisterAnonymousActivity, presenter: RegisterAnonymousPresenter) { instance.presenter = presenter }
}

object ForgotPasswordActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: ForgotPasswordActivity, presenter: ForgotPasswordPresenter) { instance.presenter = presenter }
}

object ResetPasswordActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: ResetPasswordActivity, presenter: ResetPasswordPresenter) { instance.presenter = presenter }
}

object CitySearchFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: CitySearchFragment, presenter: CitySearchPresenter) { instance.presenter = presenter }
}

/**
 * The parameter is the contract type, so any implementation of CityInfoPresenterContract can be
 * supplied.
 */
object CityInfoFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: CityInfoFragment, presenter: CityInfoPresenterContract) { instance.presenter = presenter }
}

/**
 * HomeFragment takes two values through separate setters, its presenter and a push token updater;
 * calling one does not set the other.
 */
object HomeFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: HomeFragment, presenter: ScanStatisticsPresenter) { instance.presenter = presenter }

    @JvmStatic
    fun injectTokenUpdater(instance: HomeFragment, tokenUpdater: UpdatePushNotificationToken) {
        // The same updater type is handed to AppMessagingService below, under a different field
        // name.
        instance.updatePushNotificationToken = tokenUpdater
    }
}

/**
 * Two independent setters: the presenter, typed as a BarcodeScanListener, and the object detection
 * use case.
 */
object ScanFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: ScanFragment, presenter: BarcodeScanListener) { instance.presenter = presenter }

    @JvmStatic
    fun injectDetectObjects(instance: ScanFragment, detectObjects: ObjectDetectUseCase) { instance.detectObjects = detectObjects }
}

object ProductFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: ProductFragment, presenter: ScanResultPresenter) { instance.presenter = presenter }
}

object LocationFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: LocationFragment, presenter: LocationPresenter) { instance.presenter = presenter }
}

object WasteContainerAdviceFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: WasteContainerAdviceFragment, presenter: WasteContainerAdvicePresenter) {
        instance.presenter = presenter
    }
}

object ScanValidationFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: ScanValidationFragment, presenter: ValidationPresenterContract) { instance.presenter = presenter }
}

/**
 * ShopFragment has four setters whose method names do not match the fields they write; the
 * assignment in each body, not the name, says which field is filled.
 */
object ShopFragmentInjector {
    @JvmStatic
    fun injectPurchaseDataHelper(instance: ShopFragment, helper: HasPurchasedItem) { instance.hasPurchasedItem = helper }

    /**
     * Writes purchaseScanUpgrade.
     */
    @JvmStatic
    fun injectShopItemsUseCase(instance: ShopFragment, useCase: PurchaseScanUpgrade) { instance.purchaseScanUpgrade = useCase }

    /**
     * Writes purchaseRewardedVideo.
     */
    @JvmStatic
    fun injectShopRepository(instance: ShopFragment, repository: PurchaseRewardedVideo) { instance.purchaseRewardedVideo = repository }

    /**
     * The wrapper ends up in savePurchase.
     */
    @JvmStatic
    fun injectPurchaseRepositoryWrapper(instance: ShopFragment, wrapper: PurchaseRepositoryWrapper) { instance.savePurchase = wrapper }
}

/**
 * Fills pushTokenUpdater, a field distinct from HomeFragment's updatePushNotificationToken.
 */
object AppMessagingServiceInjector {
    @JvmStatic
    fun injectTokenUpdater(instance: AppMessagingService, tokenUpdater: UpdatePushNotificationToken) {
        instance.pushTokenUpdater = tokenUpdater
    }
}
