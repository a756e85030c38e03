package nl.quavivan.ecoScan.splash

import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.views.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.LocalOnboardingDataRepository
import unnamed.TestServer

/** Job 1: the app starts at its launcher, the splash checks this device with the stand-in server and routes. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Opens the splash as the launcher does and waits (ten seconds at most) for the screen it opens. */
    private fun screenAfterSplash(): String? {
        TestServer.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            next = shadowOf(splash).nextStartedActivity
        }
        return next?.component?.className
    }

    @Test
    fun newUserReachesOnboarding() {
        assertEquals(StartActivity::class.java.name, screenAfterSplash())
        assertEquals(5, MobileAds.getRequestConfiguration().testDeviceIds.size)
    }

    @Test
    fun signedInUserReachesTheMainScreen() {
        val repository = TestServer.accountRepository(context)
        val user = runBlocking { repository.registerUser("user${System.nanoTime()}@example.org", "secret-1", "Ann", "Lee") }.data!!
        LocalAccountDataRepository(context).saveUser(user)
        LocalOnboardingDataRepository(context).setCompleted(true)
        assertEquals(MainNavigationActivity::class.java.name, screenAfterSplash())
    }
}
