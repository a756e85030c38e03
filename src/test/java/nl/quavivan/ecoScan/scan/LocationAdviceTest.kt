/*
 * Runs the app's QR code through the main scanner to the location step, then checks the refusal
 * screen and the advice that a location produces. adviceWithLocation does its setup in
 * openScanner's before hook, after the user is signed in and before the activity is built. That
 * setup grants fine location, simulates a GPS fix, saves the given city and then the post
 * separation through the app's repositories, and waits for each LiveData to deliver data. It then
 * waits for the advice fragment and joins the row texts with a pipe so the two advice tests can
 * compare them.
 */
package nl.quavivan.ecoScan.scan

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.squareup.moshi.Moshi
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.domain.city.models.CityInfo
import nl.quavivan.ecoScan.domain.city.models.CityMembershipState
import nl.quavivan.ecoScan.domain.city.models.SeparationType
import nl.quavivan.ecoScan.scan.ScanFlow.openScanner
import nl.quavivan.ecoScan.scan.ScanFlow.shown
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import nl.quavivan.ecoScan.scan.location.LocationFragment
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AndroidDeviceInfoProvider
import unnamed.AppSettings
import unnamed.CityInfoRepositoryImpl
import unnamed.CityInfoStore
import unnamed.EncryptedConverterFactory
import unnamed.EncryptionService
import unnamed.HttpClientProvision
import unnamed.LocalAccountDataRepository
import unnamed.RemoteWebserviceRepository
import unnamed.SaveCityInfoUseCase
import unnamed.SecureApiProvision
import unnamed.ServiceModule
import unnamed.UpdateCitySortingType

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationAdviceTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The app's QR code of [barcode] leads straight from the scanner to the location step (and on). */
    private fun scanAppQrCode(barcode: String, before: () -> Unit = {}): nl.quavivan.ecoScan.main.MainNavigationActivity {
        // The barcode is wrapped in the app's link and drawn as a QR code, the kind of code that
        // goes straight on to location.
        val activity = openScanner(ScanFlow.barcode("https://www.ecoscan.example/validate-barcode?barcode=$barcode", BarcodeFormat.QR_CODE), before)
        // Either fragment counts, because when the location is already granted the flow may move
        // past the location step before this check runs.
        waitUntil("the location step is reached") { shown(activity).let { it is LocationFragment || it is WasteContainerAdviceFragment } }
        return activity
    }

    /** Before the scan: the device in Utrecht, and [city] saved with a chosen post separation; after it, the advice's lines. */
    private fun adviceWithLocation(city: CityInfo): String {
        // Everything in this lambda runs inside openScanner after the new user is saved, so the
        // city belongs to that user before the scanner opens.
        val activity = scanAppQrCode("2000000000015") {
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.09; longitude = 5.12; time = 1 })
            val moshi = Moshi.Builder().build()
            val encryption = EncryptionService()
            val settings = AppSettings(context)
            // The API client is built by hand. Its encrypted converter shares the same Moshi,
            // EncryptionService and AppSettings with the remote repository below.
            val api = SecureApiProvision.provide(ServiceModule(), HttpClientProvision.provide(ServiceModule(), context),
                settings, EncryptedConverterFactory(moshi, encryption, settings))
            val cities = CityInfoRepositoryImpl(LocalAccountDataRepository(context), AndroidDeviceInfoProvider(context),
                RemoteWebserviceRepository(api, encryption, moshi))
            // The empty observeForever keeps the returned LiveData observed, so a source that
            // works only while active still delivers. waitUntil then polls value until its data is
            // set.
            val saved = SaveCityInfoUseCase(CityInfoStore(context), cities).execute(city).apply { observeForever { } }
            waitUntil("the city is saved") { saved.value?.data != null }
            // The separation is set on the saved city, so this step must wait for the save above.
            // The returned LiveData is observed in the same way.
            val sorted = UpdateCitySortingType(cities)(saved.value!!.data!!, SeparationType.POST_SEPARATION).apply { observeForever { } }
            waitUntil("the separation type is saved") { sorted.value?.data != null }
        }
        waitUntil("the advice shows") { shown(activity) is WasteContainerAdviceFragment }
        val list = shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // More than one child means rows beyond the first are laid out. The join below uses each
        // row's containers text, or its advice content if that view is missing.
        waitUntil("the advice is listed") { list.childCount > 1 }
        // Example: one containers row followed by two advice rows gives "PMD bin|Empty
        // it\n…|Deposit\n…", which is the string compared in the test below.
        return (0 until list.childCount).map { list.getChildAt(it) }.joinToString("|") {
            (it.findViewById<TextView>(R.id.text_waste_containers) ?: it.findViewById(R.id.text_advice_content)).text.toString()
        }
    }

    /** Job 25: refusing the location shows the refusal, whose button opens the app's settings. */
    @Test
    fun refusingTheLocationOffersTheSettings() {
        val activity = scanAppQrCode("2000000000015")
        val screen = shown(activity) as LocationFragment
        // Calls the fragment's permission callback directly with a denied fine-location result,
        // since no real permission dialog runs in this test.
        screen.onRequestPermissionsResult(1003, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        ScanFlow.idle()
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.card_error).visibility)
        assertEquals(screen.getString(R.string.scan_location_permission_denied_description),
            screen.requireView().findViewById<TextView>(R.id.text_message).text.toString())
        // The refusal card's fourth button starts an intent whose action must be the application
        // details settings.
        screen.requireView().findViewById<View>(R.id.button_fourth).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /** Jobs 25 and 26: with the location granted, the advice lists each product's container for the location's city and its advice. */
    @Test
    fun grantedLocationShowsTheAdviceForItsCity() {
        // The user's city (Amsterdam, post separation) would put the bottle in with the residual waste;
        // the location's city, Utrecht, separates packaging at the source.
        assertEquals("PMD bin|Empty it\nPour out what is left and screw the cap back on." +
            "|Deposit\nBottles with a deposit logo go back to the shop.",
            adviceWithLocation(CityInfo(1001, "Amsterdam", "Amsterdam", CityMembershipState.UNKNOWN, listOf("Amsterdam"), "NL", 0)))
    }

    /** Job 26: a location in the user's own city keeps the separation the user chose, not the city's default. */
    @Test
    fun locationInTheUsersCityKeepsTheChosenSeparation() {
        // Only the first row is compared. substringBefore the first pipe keeps the containers
        // text, which must follow the chosen post separation.
        assertEquals("Residual waste",
            adviceWithLocation(CityInfo(1004, "Utrecht", "Utrecht", CityMembershipState.UNKNOWN, listOf("Utrecht"), "NL", 0)).substringBefore("|"))
    }
}
