/*
 * Registers one anonymous user on TestServer for each test instance and stores it locally, so
 * MainNavigationActivity opens on Home as that user. The scan helper builds the app's network
 * stack by hand from EncryptionService, AppSettings and a shared Moshi, and runs
 * ProductsForBarcodeUseCase, so the server records scans the Home statistics later count. The
 * tests then pull to refresh, switch server failures on and off, click tiles found by scrolling,
 * read the server's users.json and log out. Waits go through ScanFlow.waitUntil with a description
 * of the state being awaited.
 */
package nl.quavivan.ecoScan.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import nl.dalsatra.android.ecoscan.core.domain.scan.model.BarcodeFormat
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.scan.ScanFlow.waitUntil
import nl.quavivan.ecoScan.splash.SplashActivity
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.city.AddCityActivity
import nl.quavivan.ecoScan.views.start.StartActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AndroidDeviceInfoProvider
import unnamed.AppSettings
import unnamed.EcoScanScanInfoRepository
import unnamed.EncryptedConverterFactory
import unnamed.EncryptionService
import unnamed.HttpClientProvision
import unnamed.LocalAccountDataRepository
import unnamed.ProductsForBarcodeUseCase
import unnamed.RemoteWebserviceRepository
import unnamed.SecureApiProvision
import unnamed.ServiceModule
import unnamed.TestServer

/** Jobs 17-20: the Home screen of a new anonymous user against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val context = RuntimeEnvironment.getApplication()
    private val accounts = LocalAccountDataRepository(context)
    /**
     * registerAnonymous suspends, hence runBlocking; data!! fails the test at construction if
     * registration returns no user.
     */
    private val user = runBlocking { TestServer.accountRepository(context).registerAnonymous().data!! }.also { accounts.saveUser(it) }

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out when
     * the method returns.
     */
    private fun start() = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()

    /** Scans [barcode] for this user through the app's scan repository, as the scanner does. */
    private fun scan(barcode: String) {
        val moshi = Moshi.Builder().build()
        val encryption = EncryptionService()
        val settings = AppSettings(context)
        // The converter factory gets the same Moshi, EncryptionService and AppSettings instances
        // as the repository below, so both ends of a call share one configuration.
        val api = SecureApiProvision.provide(ServiceModule(), HttpClientProvision.provide(ServiceModule(), context),
            settings, EncryptedConverterFactory(moshi, encryption, settings))
        val scans = EcoScanScanInfoRepository(accounts, AndroidDeviceInfoProvider(context), RemoteWebserviceRepository(api, encryption, moshi))
        // observeForever with an empty observer makes the returned result active, so a result that
        // only works while observed still runs and delivers its data.
        val result = ProductsForBarcodeUseCase(scans)(barcode, BarcodeFormat.EAN_13, "ML-OBJECT").apply { observeForever { } }
        waitUntil("the scan is answered") { result.value?.data != null }
    }

    /**
     * A nullable lookup, because the statistic tile may not be bound yet; it returns null until it
     * is, and the waits keep polling.
     */
    private fun MainNavigationActivity.scanCount() = findViewById<TextView?>(R.id.text_statistic_value_1)?.text?.toString()

    private fun MainNavigationActivity.pullToRefresh() {
        val layout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field and calls it as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // The refreshing flag is set first, matching the state a real swipe leaves before the
        // listener runs.
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Scrolls the Home list until a tile holds [id], then clicks it. */
    private fun MainNavigationActivity.clickTile(id: Int) {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tiles are listed") { list.adapter!!.itemCount > 0 }
        // Scrolls to each position in turn and idles the looper so the list binds it, stopping at
        // the first position whose views contain id; firstNotNullOf throws NoSuchElementException
        // if no tile has it.
        val tile = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewById<View>(id)
        }
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun job17_statisticsOfThisUserRefreshAndRecoverFromAServerError() {
        // Each scan is made before the screen reads the statistics, so the first count is 1 and,
        // after the second scan and a refresh, 2.
        scan("2000000000015")
        val activity = start()
        waitUntil("one scan is counted") { activity.scanCount() == "1" }

        scan("20000011")
        activity.pullToRefresh()
        waitUntil("two scans are counted") { activity.scanCount() == "2" }

        // While the server fails calls, the refresh must show the error layout; the retry after
        // failCalls(false) must hide it and show the count of 2 again.
        TestServer.server!!.failCalls(true)
        activity.pullToRefresh()
        val error = activity.findViewById<View>(R.id.error_layout)
        waitUntil("the error shows") { error.isShown }
        TestServer.server!!.failCalls(false)
        activity.findViewById<View>(R.id.button_retry).performClick()
        waitUntil("the retry shows the scans again") { !error.isShown && activity.scanCount() == "2" }
    }

    @Test
    fun job18_tilesOpenAddCityTheScannerAndTheUpgrade() {
        val activity = start()
        activity.clickTile(R.id.button_add_city)
        assertEquals(AddCityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.clickTile(R.id.button_call_to_action)
        val upgrade = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, upgrade.component!!.className)
        // The upgrade tile opens registration with intent_upgrade_account set to true, not plain
        // registration.
        assertTrue(upgrade.getBooleanExtra("intent_upgrade_account", false))

        activity.clickTile(R.id.button_go_to_scan)
        // The scan tile starts no activity; it switches the bottom navigation to the scan item.
        assertEquals(R.id.navigation_scan, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun job19_theDevicesPushTokenReachesTheServer() {
        start()
        val token = FirebaseMessaging.getInstance().token.result
        val users = TestServer.stateDir.resolve("users.json")
        // users.json maps each user id to a record with a devices object; the check only looks for
        // the token string anywhere inside that object.
        fun held() = Files.exists(users) &&
            JSONObject(String(Files.readAllBytes(users))).getJSONObject("${user.userId}").getJSONObject("devices").toString().contains(token!!)
        waitUntil("the server holds the token") { held() }
    }

    @Test
    fun job20_logoutSignsOutAndARestartIsNotSignedIn() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.menu_logout)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A new SplashActivity after logout must route to StartActivity, so the logout must have
        // cleared the saved sign-in.
        val restart = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil("the restart opens a screen") { shadowOf(restart).peekNextStartedActivity() != null }
        assertEquals(StartActivity::class.java.name, shadowOf(restart).nextStartedActivity.component!!.className)
    }
}
