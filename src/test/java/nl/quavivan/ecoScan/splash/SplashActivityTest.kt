/*
 * Launches SplashActivity under Robolectric and checks which screen it starts. It covers a fresh
 * install, a stored user with onboarding done, and a stored user whose token the server refuses,
 * which must end with the local user cleared. The second test writes a maintenance document into
 * TestServer's state directory before launching, checks that the message in the device's language
 * is shown, and deletes the document in finally so later launches see an online backend.
 */
package nl.quavivan.ecoScan.splash

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.MobileAds
import java.nio.file.Files
import java.util.Locale
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.views.authentication.awaitStarted
import nl.quavivan.ecoScan.views.authentication.awaitUntil
import nl.quavivan.ecoScan.views.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.LocalAccountDataRepository
import unnamed.LocalOnboardingDataRepository
import unnamed.TestServer
import unnamed.User

/** Job 1: the launcher opens onboarding or the main screen (or the backend's offline message), and signs out a device the server no longer accepts. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Returns the class name of the screen the splash started, or null if nothing started within
     * awaitStarted's ten seconds.
     */
    private fun startedByLauncher() =
        awaitStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())?.component?.className

    @Test
    fun launcherOpensOnboardingThenMainThenOnboardingAfterTheServerDropsTheDevice() {
        val context = RuntimeEnvironment.getApplication()
        val accounts = LocalAccountDataRepository(context)
        // With no stored user and onboarding not done, the launcher goes to StartActivity;
        // starting the splash also sets up the ads request configuration checked next.
        assertEquals(StartActivity::class.java.name, startedByLauncher())
        assertEquals(5, MobileAds.getRequestConfiguration().testDeviceIds.size)

        // nanoTime makes the address unique, so registering cannot collide with an account left by
        // another run against the same server state.
        val email = "start${System.nanoTime()}@example.org"
        accounts.saveUser(runBlocking { TestServer.accountRepository(context).registerUser(email, "secret-1", "Ann", "Lee").data!! })
        LocalOnboardingDataRepository(context).setCompleted(true)
        assertEquals(MainNavigationActivity::class.java.name, startedByLauncher())

        // Same email but a token the server never issued: the splash must sign the device out,
        // which shows as StartActivity and no current user.
        accounts.saveUser(User(1, "token-the-server-does-not-know", email, "Ann", "Lee"))
        assertEquals(StartActivity::class.java.name, startedByLauncher())
        assertNull(accounts.getCurrentUser())
    }

    /** Job 1 with the backend offline: the splash shows the maintenance message, and its OK closes the app. */
    @Test
    fun anOfflineBackendShowsItsMessage() {
        val document = TestServer.stateDir.resolve("maintenance.json")
        // Of the two messages, the splash must pick the one whose language equals
        // Locale.getDefault(), which gives "Back at noon"; the other entry proves the choice is
        // not simply the first one.
        Files.writeString(document, """{"maintenance":{"is_offline":true,"messages":[{"language":"xx","message":"Weg"},""" +
            """{"language":"${Locale.getDefault().language}","message":"Back at noon"}]},"upgrades":[]}""")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            awaitUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Back at noon", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Pressing OK must finish the splash, and the wait keeps idling the looper until it
            // does.
            awaitUntil { splash.isFinishing }
            assertTrue(splash.isFinishing)
        } finally {
            Files.delete(document)
        }
    }
}
