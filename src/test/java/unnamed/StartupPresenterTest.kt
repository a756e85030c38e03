/*
 * Runs StartupPresenter.onStart with recording fakes for the splash screen and navigator, and with
 * the real sync, authentication, onboarding, account status and city info use cases against the
 * StubServer. The three tests begin with a new user, a registered user with onboarding done, and a
 * stored user the server does not know. Each checks which navigator call ends start-up.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Start-up routing with a fake splash screen and navigator, the real use cases and stores, and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartupPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = TestServer.accountRepository(context)
    private val accounts = LocalAccountDataRepository(context)
    private val onboarding = LocalOnboardingDataRepository(context)
    private val calls = mutableListOf<String>()

    /**
     * The presenter is built at the moment of the call from the test's own stores, so what a test
     * saves beforehand is what start-up reads.
     */
    private fun startUp() {
        val settings = AppSettings(context)
        val cityInfoApi = CityInfoApiProvision.provide(ServiceModule(), HttpClientProvision.provide(ServiceModule(), context), settings)
        StartupPresenter(
            SyncAtStartup(DataSyncRepository(context), SyncUserData(ProductDataStore(context))),
            fake(calls), fake(calls),
            CheckAuthenticationUserDevice(accounts, repository, onboarding),
            CheckOnboardingCompleted(onboarding), GetAccountStatus(accounts),
            SyncCityInfo(CityInfoService(cityInfoApi, settings))
        ).onStart()
    }

    @Test
    fun newUserIsSentToOnboarding() {
        startUp()
        awaitLast(calls, "openOnboarding")
        // Each route records showProgress three times before its final navigation call.
        assertEquals(listOf("showProgress", "showProgress", "showProgress", "openOnboarding"), calls)
    }

    @Test
    fun signedInUserOpensMain() {
        accounts.saveUser(runBlocking { repository.registerUser("user${System.nanoTime()}@example.org", "secret-1", "Ann", "Lee").data!! })
        onboarding.setCompleted(true)
        startUp()
        awaitLast(calls, "openMainScreen")
        assertEquals(listOf("showProgress", "showProgress", "showProgress", "openMainScreen"), calls)
    }

    @Test
    fun userWhoseDeviceTheServerNoLongerAcceptsLosesTheAccount() {
        // Its token is not known to the server, so start-up must sign the user out, clearing the
        // stored user and resetting onboarding.
        accounts.saveUser(User(1, "token-the-server-does-not-know", "ann@example.org", "Ann", "Lee"))
        onboarding.setCompleted(true)
        startUp()
        awaitLast(calls, "openOnboardingAfterSignOut")
        assertEquals(listOf("showProgress", "showProgress", "showProgress", "openOnboardingAfterSignOut"), calls)
        assertNull(accounts.getCurrentUser())
        assertFalse(onboarding.isCompleted())
    }
}
