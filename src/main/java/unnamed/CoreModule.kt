package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app graph's use cases that the barcode-link screens' components take; reached through
 * EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CoreModule {
    fun createAppUpdater(): GetImageDataUseCase
    fun createNotifier(): ProductsForImageUseCase
    fun createSyncHelper(): AccountLoginUseCase
    fun fragmentBuilder(): SaveScanLocation
    fun createShopHelper(): GetLocationInfo
    fun createNavigator(): ProductInfoChecker
    fun createPermissionHelper(): ProductSearch
    fun createCameraHelper(): ProductsForBarcodeUseCase
    fun createTrackingHelper(): GetWasteContainerAdvice
    fun createLocaleHelper(): GetAccountStatus
    fun createDeviceHelper(): SaveScanImage
}
