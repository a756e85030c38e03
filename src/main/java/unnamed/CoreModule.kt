/*
 * The screen components call these methods on every inject, so each presenter receives whatever
 * the app graph supplies at that moment.
 */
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
    fun createGetImageDataUseCase(): GetImageDataUseCase
    fun createProductsForImageUseCase(): ProductsForImageUseCase
    fun createAccountLoginUseCase(): AccountLoginUseCase
    fun createSaveScanLocation(): SaveScanLocation
    fun createGetLocationInfo(): GetLocationInfo
    /**
     * Returns a ProductInfoChecker, which DaggerScanComponent passes to ScanPresenter beside the
     * scan module's navigator.
     */
    fun createNavigator(): ProductInfoChecker
    fun createProductSearch(): ProductSearch
    fun createProductsForBarcodeUseCase(): ProductsForBarcodeUseCase
    fun createGetWasteContainerAdvice(): GetWasteContainerAdvice
    fun createGetAccountStatus(): GetAccountStatus
    fun createSaveScanImage(): SaveScanImage
}
