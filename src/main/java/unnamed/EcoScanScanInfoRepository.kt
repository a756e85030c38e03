/*
 * Fetches scan data from a remote webservice and maps the network response models into domain
 * models for the scan feature. Every overriding method reads the device id and then the current
 * user's id, except that getAllProducts first returns its cache if it has one. When there is no
 * user id, the method returns error 100002; otherwise it sends a secureRequest with a call name, a
 * version string and a request body. The result is a success with mapped data, error 100000 when
 * the call succeeds but the body or the needed list is null, or error 100001 when the call fails.
 * The only state kept is the product list, which is held in memory after the first successful
 * load.
 */
package unnamed

import nl.quavivan.ecoScan.data.scans.models.GetAdvicesByProductRequestBody
import nl.quavivan.ecoScan.data.scans.models.GetAdvicesByProductResponseBody
import nl.quavivan.ecoScan.data.scans.models.GetAllProductsRequestBody
import nl.quavivan.ecoScan.data.scans.models.GetAllProductsResponseBody
import nl.quavivan.ecoScan.data.scans.models.GetProductsByBarcodeRequestBody
import nl.quavivan.ecoScan.data.scans.models.GetProductsByBarcodeResponseBody
import nl.quavivan.ecoScan.data.scans.models.GetProductsByImageRequestBody
import nl.quavivan.ecoScan.data.scans.models.GetProductsByImageResponseBody
import nl.quavivan.ecoScan.data.scans.models.GetUserScanStatisticsRequestBody
import nl.quavivan.ecoScan.data.scans.models.GetUserScanStatisticsResponseBody
import nl.quavivan.ecoScan.data.scans.models.Product
import nl.quavivan.ecoScan.data.scans.models.ProductContent
import nl.quavivan.ecoScan.data.scans.models.ScanLocation
import nl.quavivan.ecoScan.data.scans.models.ScanStatistic
import nl.quavivan.ecoScan.data.scans.models.ScanStatisticsCategory
import nl.quavivan.ecoScan.data.scans.models.ToastMessage
import nl.quavivan.ecoScan.data.scans.models.WasteContainer
import nl.quavivan.ecoScan.domain.scans.models.ProductAdviceContent
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanResultView
import nl.quavivan.ecoScan.domain.scans.models.ScanStatisticsCategoryInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.domain.scans.models.ShortcutAction
import nl.quavivan.ecoScan.domain.scans.models.WasteContainerInfo
import nl.dalsatra.android.core.data.network.models.NetworkResult
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat

class EcoScanScanInfoRepository constructor(
    private val accountDataRepository: AccountDataRepository,
    private val deviceInfoRepository: DeviceInfoProvider,
    private val webserviceRepository: WebserviceRepository,
) : ScanRepository {

    /**
     * These helpers map network models to domain models. Nullable text fields become empty strings
     * and a null popularity becomes 0, so the domain objects get default values instead of nulls.
     */
    companion object {
        private fun ProductContent.toProductAdviceContent(): ProductAdviceContent {
            return ProductAdviceContent(
                title = title ?: "",
                description = description ?: ""
            )
        }

        /**
         * map keeps the order of the list, so the advice contents appear in the order the server
         * sent them.
         */
        private fun List<ProductContent>.toProductAdviceContents(): List<ProductAdviceContent> = map {
            it.toProductAdviceContent()
        }

        private fun Product.toProductInfo() = ProductInfo(
            systemName = systemName,
            displayName = localizedName,
            popularity = popularity ?: 0,
            productCategory = productCategory ?: "",
            synonyms = synonyms
        )

        private fun List<Product>.toProductInfos() = map {
            it.toProductInfo()
        }

        private fun List<ScanStatistic>.toScanStatistics() = map {
            ScanStatisticsInfo(
                imageUrl = it.imageUrl,
                subTitle = it.subTitle,
                systemName = it.systemName,
                title = it.title
            )
        }

        /**
         * scanStatisticsType is looked up from the category's systemName through
         * ShortcutAction.fromSystemName, so what an unknown name yields is decided there. The
         * nested statistics are mapped field by field.
         */
        private fun List<ScanStatisticsCategory>.toScanStatisticsCategoryInfos() = map {
            ScanStatisticsCategoryInfo(
                statistics = it.statistics.toScanStatistics(),
                title = it.title,
                subTitle = it.subTitle,
                scanStatisticsType = ShortcutAction.fromSystemName(it.systemName)
            )
        }

        /**
         * The receiver is nullable so callers can pass a missing toast straight through: null
         * stays null. A present toast with a null title or message gets empty strings for them.
         */
        private fun ToastMessage?.toMessageContent(): ToastMessage2? {
            return if (this == null) {
                null
            } else {
                ToastMessage2(title = title ?: "", message = message ?: "")
            }
        }

        private fun WasteContainer.toWasteContainerInfo(): WasteContainerInfo {
            return WasteContainerInfo(
                caption = caption,
                localizedName = localizedName,
                images = images,
                subTitle = subTitle,
                systemName = systemName
            )
        }

        private fun List<WasteContainer>.toWasteContainerInfos(): List<WasteContainerInfo> = map {
            it.toWasteContainerInfo()
        }
    }

    /**
     * Holds the in-memory product list filled by the first successful getAllProducts call, and
     * later calls return it without a network request. Nothing in this class resets it, so the
     * list lasts as long as this repository instance.
     */
    private var cachedProducts: List<ProductInfo>? = null

    /**
     * Loads the user's scan statistics grouped by category. For example, a successful call whose
     * body has statistics = null yields error 100000, while a body with an empty list yields a
     * success with an empty list.
     */
    override suspend fun getUserStatistics(): Result<List<ScanStatisticsCategoryInfo>> {
        val deviceId = deviceInfoRepository.getDeviceId()

        val userId = accountDataRepository.getCurrentUser()?.userId
        if (userId == null) {
            return Result.error(100002, null)
        }

        val recognizeProductCall = "scans/getUserScanStatisticsCall"
        val version = "1.0.0"

        val userScanStatisticsResult: NetworkResult<GetUserScanStatisticsResponseBody> =
            webserviceRepository.secureRequest(
                recognizeProductCall, version,
                GetUserScanStatisticsRequestBody(userId, deviceId),
                GetUserScanStatisticsResponseBody::class.java
            )

        return if (userScanStatisticsResult.isSuccess) {
            // Casting to the nullable type lets a missing body become null instead of throwing, so
            // it ends in error 100000.
            val statistics =
                (userScanStatisticsResult.response as GetUserScanStatisticsResponseBody?)?.statistics

            statistics?.let { s ->
                Result.success(s.toScanStatisticsCategoryInfos())  // only when non null
            } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    /**
     * Builds the advice items for the selected products. The first item is always the ADVICES
     * entry holding the waste containers, followed by one SHOW_CONTENT item per content entry in
     * response order. For example, a response with 2 contents gives a 3-item list.
     */
    override suspend fun getAdvicesForProducts(
        scanId: Long,
        products: List<ProductInfo>,
        location: LocationProvider?,
        scanType: ScanType
    ): Result<List<ProductAdviceInfo<ProductInfoValue>>> {
        val deviceId = deviceInfoRepository.getDeviceId()

        // The location is optional, so scanLocation is null when there is no provider or it has no
        // location. The location's name is sent as the city.
        val scanLocation = location?.location?.let { loc ->
            ScanLocation(
                latitude = loc.latitude,
                longitude = loc.longitude,
                city = loc.name,
                countryCode = loc.countryCode
            )
        }

        // Only the products' system names go into the request, not the full ProductInfo objects.
        val productsForRequest = products.map { it.systemName }

        val userId = accountDataRepository.getCurrentUser()?.userId
        if (userId == null) {
            return Result.error(100002, null)
        }

        val recognizeProductCall = "scans/getAdvicesByProduct"
        val version = "1.0.0"

        // The scan type is sent as its enum constant name, so renaming a ScanType constant changes
        // what the server receives.
        val getAdvicesByProductRequestBody = GetAdvicesByProductRequestBody(
            id = scanId,
            scanType = scanType.name,
            selectedProducts = productsForRequest,
            scanLocation = scanLocation,
            deviceId = deviceId,
            userId = userId
        )

        val productAdvicesResult: NetworkResult<GetAdvicesByProductResponseBody> =
            webserviceRepository.secureRequest(
                recognizeProductCall,
                version,
                getAdvicesByProductRequestBody,
                GetAdvicesByProductResponseBody::class.java
            )

        return if (productAdvicesResult.isSuccess)
            (productAdvicesResult.response as GetAdvicesByProductResponseBody?)?.let {
                val result = mutableListOf<ProductAdviceInfo<ProductInfoValue>>()
                result += ProductAdviceInfo(
                    infoType = ScanResultView.ADVICES,
                    value = WasteContainerInfoValue(it.wasteContainers.toWasteContainerInfos())
                )
                it.contents
                    .toProductAdviceContents().forEach { c ->
                        result += ProductAdviceInfo(
                            infoType = ScanResultView.SHOW_CONTENT,
                            value = c
                        )
                    }

                Result.success(result)
            } ?: Result.error(100000, null)  // when response is null
        else
            Result.error(100001, null)
    }

    /**
     * The cache is checked before the device and user are read, so a cached result is returned
     * even when there is no current user id.
     */
    override suspend fun getAllProducts(): Result<List<ProductInfo>> {
        val localCache = cachedProducts
        if (localCache != null) {
            return Result.success(localCache)
        }

        val getDeviceId = deviceInfoRepository.getDeviceId()

        val userId = accountDataRepository.getCurrentUser()?.userId
        if (userId == null) {
            return Result.error(100002, null)
        }

        val readProductsCall = "scans/getAllProductsCall"
        val readProductsVersion = "1.0.0"
        val deviceInfo: String = getDeviceId

        val allProductsResult: NetworkResult<GetAllProductsResponseBody> =
            webserviceRepository.secureRequest(
                readProductsCall, readProductsVersion,
                GetAllProductsRequestBody(userId, deviceInfo),
                GetAllProductsResponseBody::class.java
            )

        return if (allProductsResult.isSuccess) {
            val products =
                (allProductsResult.response as GetAllProductsResponseBody?)?.products
            // Only a non-null product list is cached, and an empty list counts as non-null. An
            // error leaves the cache unset, so the next call tries the network again.
            products?.let { p ->
                Result.success(p.toProductInfos().also {
                    cachedProducts = it
                })
            } ?: Result.error(100000, null)
        } else {
            Result.error(100001, null)
        }
    }

    /**
     * Looks up products for a scanned barcode. The format is sent by its systemName, and this call
     * uses version 1.1.0 while the other calls here use 1.0.0.
     */
    override suspend fun getProductsForBarcode(
        barcode: String, format: BarcodeFormat, info: String,
    ): Result<ProductsForBarcode> {
        val deviceId = deviceInfoRepository.getDeviceId()

        val userId = accountDataRepository.getCurrentUser()?.userId
        if (userId == null) {
            return Result.error(100002, null)
        }

        val recognizeProductCall = "scans/getProductsByBarcodeCall"
        val version = "1.1.0"

        val productForBarcodeResult: NetworkResult<GetProductsByBarcodeResponseBody> =
            webserviceRepository.secureRequest(
                recognizeProductCall,
                version,
                GetProductsByBarcodeRequestBody(
                    userId, deviceId, barcode, format.systemName, info
                ),
                GetProductsByBarcodeResponseBody::class.java
            )

        return if (productForBarcodeResult.isSuccess)
            (productForBarcodeResult.response as GetProductsByBarcodeResponseBody?)?.let {
                // A null barcode in the response becomes an empty string, and the nested products
                // and toast go through the shared mappers.
                Result.success(
                    ProductsForBarcode(
                        id = it.id,
                        barcode = it.barcode ?: "",
                        barcodeRecognised = it.barcodeRecognised,
                        subTitle = it.subTitle,
                        products = it.products.toProductInfos(),
                        imageUrl = it.imageUrl,
                        title = it.title,
                        toastMessage = it.toastMessage.toMessageContent()
                    )
                )
            } ?: Result.error(100000, null)  // when response is null
        else
            Result.error(100001, null)
    }

    /**
     * Sends the raw image bytes with the optional name, the info string and the account type name.
     * For example, a current user whose email is null sends ANONYMOUS, and a user with an email
     * sends REGISTERED. UNKNOWN only arises when there is no current user, and that case then
     * normally ends in error 100002 at the user id check.
     */
    override suspend fun getProductsForImage(
        image: ByteArray, name: String?, info: String
    ): Result<ProductsForImage> {
        val deviceId = deviceInfoRepository.getDeviceId()

        // The current user is read twice; a user without e-mail is anonymous, no user is UNKNOWN.
        val accountType = accountDataRepository.getCurrentUser()
            ?.let { if (it.email == null) AccountType.ANONYMOUS else AccountType.REGISTERED } ?: AccountType.UNKNOWN

        val userId = accountDataRepository.getCurrentUser()?.userId
        if (userId == null) {
            return Result.error(100002, null)
        }

        val recognizeProductCall = "scans/getProductsByImageCall"
        val recognizeProductVersion = "1.0.0"

        val productForImageResult: NetworkResult<GetProductsByImageResponseBody> =
            webserviceRepository.secureRequest(
                recognizeProductCall, recognizeProductVersion,
                GetProductsByImageRequestBody(
                    userId, deviceId, name, image, accountType.name, info
                ),
                GetProductsByImageResponseBody::class.java
            )
        return if (productForImageResult.isSuccess)
            (productForImageResult.response as GetProductsByImageResponseBody?)?.let {
                Result.success(
                    ProductsForImage(
                        id = it.id,
                        subTitle = it.subTitle,
                        products = it.products.toProductInfos(),
                        imageUrl = it.imageUrl,
                        title = it.title,
                        toastMessage = it.toastMessage.toMessageContent()
                    )
                )
            } ?: Result.error(100000, null)
        else
            Result.error(100001, null)
    }
}
