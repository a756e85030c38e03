/*
 * Runs the scan use cases against the StubServer through the app's secure API client and
 * repositories: barcode lookup, statistics, manual product search, waste container advice and
 * photo validation. Each test instance registers a new anonymous user and saves it locally before
 * the scan repository is built, so every scan in a test belongs to that fresh user. LiveData
 * results are awaited by idling the main looper until a value other than LOADING arrives.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import nl.dalsatra.android.core.extensions.Result
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.dalsatra.android.ecoscan.core.domain.scan.model.ScanTarget
import nl.quavivan.ecoScan.domain.scans.models.ScanResultView
import nl.quavivan.ecoScan.domain.scans.models.ScanType
import nl.quavivan.ecoScan.domain.scans.models.ShortcutAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scan use cases through the app's repositories and the secure wrapper to the stand-in server, as a new anonymous user. */
@RunWith(RobolectricTestRunner::class)
class ScanUseCasesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val webservice = run {
        // Touching the property starts the server before the API client is built.
        TestServer.server
        val moshi = Moshi.Builder().build()
        val encryptionService = EncryptionService()
        val settings = AppSettings(context)
        val api = SecureApiProvision.provide(ServiceModule(), HttpClientProvision.provide(ServiceModule(), context),
            settings, EncryptedConverterFactory(moshi, encryptionService, settings))
        RemoteWebserviceRepository(api, encryptionService, moshi)
    }
    private val scans = run {
        val accounts = LocalAccountDataRepository(context)
        val devices = AndroidDeviceInfoProvider(context)
        // The user must be saved locally before EcoScanScanInfoRepository is built from the same
        // stores.
        runBlocking { accounts.saveUser(AccountManagementRepositoryImpl(NetworkDataStore(context), devices, webservice).registerAnonymous().data!!) }
        EcoScanScanInfoRepository(accounts, devices, webservice)
    }
    private val productsForBarcode = ProductsForBarcodeUseCase(scans)

    /** The last value once it is no longer LOADING (at most 20 s). */
    private fun <T> LiveData<Result<T>>.await(): Result<T> {
        observeForever { }
        val end = System.currentTimeMillis() + 20_000
        while ((value == null || value!!.status == Result.ResultStatus.LOADING) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value!!
    }

    @Test
    fun statisticsCountTheScans() {
        // Each await finishes one scan before the next starts, so both are recorded before
        // statistics load.
        productsForBarcode("2000000000015", BarcodeFormat.EAN_13, "ML-OBJECT").await()
        productsForBarcode("20000011", BarcodeFormat.EAN_8, "ML-OBJECT").await()
        val categories = ScanStatisticsUseCase(scans).loadStatistics(true).await().data!!
        val user = categories.first { it.scanStatisticsType == ShortcutAction.USER_STATISTICS }
        // Only the first two subtitles of the user category are compared, after this user's two
        // scans.
        assertEquals(listOf("2", "3"), user.statistics.take(2).map { it.subTitle })
        // The second-to-last category must offer the account upgrade to this anonymous user.
        assertEquals(ShortcutAction.UPGRADE_ACCOUNT, categories[categories.size - 2].scanStatisticsType)
    }

    @Test
    fun knownAndUnknownBarcode() {
        val known = productsForBarcode("2000000000121", BarcodeFormat.EAN_13, "ML-OBJECT").await().data!!
        assertTrue(known.barcodeRecognised)
        assertEquals(listOf("Glass jar", "Cardboard box"), known.products.map { it.displayName })
        val unknown = productsForBarcode("2000000000992", BarcodeFormat.EAN_13, "ML-OBJECT").await().data!!
        assertFalse(unknown.barcodeRecognised)
        assertEquals(emptyList<Any>(), unknown.products)
        // An unknown barcode is not an error: it gives no products and a toast with this title.
        assertEquals("Barcode not recognised", unknown.toastMessage!!.title)
    }

    @Test
    fun onlyTheAppsQrCodesAreLookedUp() {
        // A QR link on another host is an ERROR even though it carries a barcode parameter; only
        // the app's validate-barcode link is looked up.
        val other = productsForBarcode("https://example.org/?barcode=2000000000022", BarcodeFormat.QR, "ML-OBJECT").await()
        assertEquals(Result.ResultStatus.ERROR, other.status)
        val link = "https://ecoscan.example/validate-barcode?barcode=2000000000022"
        val ours = productsForBarcode(link, BarcodeFormat.QR, "ML-OBJECT").await().data!!
        assertEquals(listOf("drink_can"), ours.products.map { it.systemName })
    }

    @Test
    fun manualSearchMatchesSynonymsMostPopularFirst() {
        val found = ProductSearch(scans).searchProducts("BOTTLE").await().data!!
        assertEquals(listOf("plastic_bottle", "glass_jar"), found.map { it.systemName })
        // The query matches regardless of case and through synonyms, ordered by popularity, while
        // a one-letter query gives an empty list.
        assertEquals(emptyList<Any>(), ProductSearch(scans).searchProducts("b").await().data)
    }

    @Test
    fun adviceForTwoProducts() {
        val scan = productsForBarcode("2000000000121", BarcodeFormat.EAN_13, "ML-OBJECT").await().data!!
        val location = LocationProvider()
        // Both use cases share this LocationProvider, so the advice is asked for the saved
        // Amsterdam location.
        SaveScanLocation(location).save(LocationInfo(52.37, 4.89, "Amsterdam", "NL"))
        val rows = GetWasteContainerAdvice(location, scans)(scan.id, scan.products, ScanType.BARCODE).await().data!!
        assertEquals(ScanResultView.ADVICES, rows[0].infoType)
        assertEquals(2, (rows[0].value as WasteContainerInfoValue).wasteContainers.size)
        // Row 0 holds the two containers; each later row is one piece of advice titled "product:
        // advice", in product order.
        assertEquals(listOf("Glass jar: Lid off", "Glass jar: No rinsing needed", "Cardboard box: Fold it flat"),
            rows.drop(1).map { (it.value as nl.quavivan.ecoScan.domain.scans.models.ProductAdviceContent).title })
    }

    @Test
    fun onePhotoValidationPerBarcode() {
        val store = ProductDataStore(context)
        val validateImage = ValidateImage(RemoteAdvicesRepository(NetworkDataStore(context), store, webservice), store)
        val isAllowed = IsAllowedToValidate(store)
        // ImageIO encodes a blank 40 by 40 PNG in memory, giving real image bytes to send.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

        // Validation without a barcode leaves the barcode allowed; validating with it uses up that
        // barcode's allowance while null stays allowed, and another validation without a barcode
        // allows it again.
        validateImage(photo, null, "CAMERA2", ScanTarget.PRODUCTS).await()
        assertTrue(isAllowed("2000000000015"))
        val result = validateImage(photo, "2000000000015", "CAMERA2", ScanTarget.PRODUCTS).await().data!!
        assertEquals(3, result.ingredients.size)
        assertFalse(isAllowed("2000000000015"))
        assertTrue(isAllowed(null))
        validateImage(photo, null, "CAMERA2", ScanTarget.PRODUCTS).await()
        assertTrue(isAllowed("2000000000015"))
    }
}
