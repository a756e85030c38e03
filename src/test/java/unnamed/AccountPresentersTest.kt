/*
 * Runs each account screen's presenter against proxy views and navigators made by fake, with the
 * real use cases and local stores and the repository from TestServer. Calls the fakes do not
 * answer are recorded by name in calls, one list shared by the view and the navigator, so tests
 * can assert the exact order of screen and navigation calls. Each helper builds a fresh presenter
 * whose view answers the getters with the given inputs, then fires one user action. Server answers
 * arrive on the main looper, so tests call awaitLast before asserting, and then check the stores
 * for a saved user and completed onboarding.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import nl.dalsatra.android.core.extensions.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account screens' presenters with fake views and navigators, the real use cases and stores, and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountPresentersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = TestServer.accountRepository(context)
    private val accounts = LocalAccountDataRepository(context)
    private val onboarding = LocalOnboardingDataRepository(context)
    private val calls = mutableListOf<String>()
    /**
     * A nanoTime-based address per test instance keeps registration from colliding with accounts
     * the server kept from other tests.
     */
    private val email = "user${System.nanoTime()}@example.org"

    /**
     * Registers straight through the repository, so no presenter calls are recorded; data!! fails
     * the test if registration did not succeed.
     */
    private fun registered() = runBlocking { repository.registerUser(email, "secret-1", "Ann", "Lee").data!! }

    private fun resetCode() = runBlocking { repository.forgotPassword(email) }.let { TestServer.lastResetCode(email).toInt() }

    private fun logIn(email: String, password: String) = LoginPresenter(
        fake(calls, "getEmail" to email, "getPassword" to password), fake(calls),
        AccountLoginUseCase(accounts, repository, onboarding), EmailValidator(), PasswordValidator()
    ).onLoginClicked()

    private fun register(email: String, password: String, upgrade: Boolean = false) = RegisterPresenter(
        fake(calls, "getFirstName" to "Ann", "getLastName" to "Lee", "getEmail" to email, "getPassword" to password, "isUpgradingAccount" to upgrade),
        fake(calls), RegisterUserUseCase(accounts, repository, onboarding), UpgradeAccount(accounts, repository),
        EmailValidator(), PasswordValidator()
    ).onRegisterClicked()

    /**
     * The provider reaches a separate repository so a test can make anonymous registration fail by
     * swapping in another provider.
     */
    private fun registerAnonymously(deviceInfo: DeviceInfoProvider = AndroidDeviceInfoProvider(context)) = RegisterAnonymousPresenter(
        fake(calls), fake(calls), RegisterAnonymousUseCase(accounts, TestServer.accountRepository(context, deviceInfo), onboarding)
    ).start()

    private fun askResetCode(email: String) = ForgotPasswordPresenter(
        fake(calls, "getEmail" to email), fake(calls), ForgotPasswordUseCase(repository), EmailValidator()
    ).onSubmit()

    private fun resetPassword(email: String, code: Int, password: String) = ResetPasswordPresenter(
        fake(calls, "getEmail" to email, "getVerificationCode" to code, "getNewPassword" to password), fake(calls),
        ResetPasswordUseCase(repository), EmailValidator(), PasswordValidator(), CodeValidator()
    ).onResetClicked()

    @Test
    fun loginShowsFieldErrorsThenTheServersRefusal() {
        // Both inputs fail validation, so only field errors are recorded and loading is never
        // shown.
        logIn("not-an-address", "short")
        assertEquals(listOf("clearErrors", "showEmailError", "showPasswordError"), calls)
        registered()
        calls.clear()
        logIn(email, "wrong-password")
        // Without this wait the assertion would run before the server's refusal reached the main
        // looper.
        awaitLast(calls, "showMessage")
        assertEquals(listOf("clearErrors", "showLoading", "hideLoading", "showMessage"), calls)
        assertNull(accounts.getCurrentUser())
    }

    @Test
    fun loginStoresTheUserAndOpensMain() {
        val user = registered()
        logIn(email, "secret-1")
        awaitLast(calls, "openMainScreen")
        // Success records no hideLoading; navigation is the last call.
        assertEquals(listOf("clearErrors", "showLoading", "openMainScreen"), calls)
        assertEquals(user, accounts.getCurrentUser())
        assertTrue(onboarding.isCompleted())
    }

    @Test
    fun registerShowsFieldErrorsThenRefusesATakenAddress() {
        register("ann@", "12345")
        assertEquals(listOf("clearErrors", "showEmailError", "showPasswordError"), calls)
        registered()
        calls.clear()
        register(email, "secret-1")
        awaitLast(calls, "showMessage")
        assertEquals(listOf("clearErrors", "showLoading", "hideLoading", "showMessage"), calls)
        assertNull(accounts.getCurrentUser())
    }

    @Test
    fun registerStoresTheNewAccountAndOpensMain() {
        register(email, "secret-1")
        awaitLast(calls, "navigateToMain")
        assertEquals(listOf("clearErrors", "showLoading", "navigateToMain"), calls)
        assertEquals(email, accounts.getCurrentUser()!!.email)
        assertTrue(onboarding.isCompleted())
    }

    @Test
    fun upgradeGivesTheAnonymousAccountAnAddress() {
        val anonymous = runBlocking { repository.registerAnonymous().data!! }
        accounts.saveUser(anonymous)
        register(email, "secret-1", upgrade = true)
        awaitLast(calls, "navigateToMain")
        // The stored user must equal the anonymous one with only email, firstName and lastName
        // replaced, so its other fields are kept.
        assertEquals(anonymous.copy(email = email, firstName = "Ann", lastName = "Lee"), accounts.getCurrentUser())
    }

    @Test
    fun anonymousRegistrationStoresTheAccountAndOpensAddCity() {
        registerAnonymously()
        awaitLast(calls, "navigateToAddCity")
        assertEquals(listOf("showLoading", "navigateToAddCity"), calls)
        // An anonymous account is stored with no email.
        assertNull(accounts.getCurrentUser()!!.email)
        assertTrue(onboarding.isCompleted())
    }

    @Test
    fun failedAnonymousRegistrationShowsTheError() {
        registerAnonymously(object : DeviceInfoProvider {
            // Throwing when the device id is asked for makes the use case fail, which the
            // presenter must report through showError.
            override fun getDeviceId(): String = error("no device id")
            override fun getDeviceModel() = "model"
        })
        awaitLast(calls, "showError")
        assertEquals(listOf("showLoading", "showError"), calls)
        assertNull(accounts.getCurrentUser())
        assertFalse(onboarding.isCompleted())
    }

    @Test
    fun forgotPasswordShowsTheAddressErrorThenRefusesAnUnknownAddress() {
        askResetCode("nobody")
        // hideKeyboard is recorded before validation, so it appears even when the address is
        // refused.
        assertEquals(listOf("hideKeyboard", "showEmailError"), calls)
        calls.clear()
        // This address was never registered in this test, so the server refuses it.
        askResetCode(email)
        awaitLast(calls, "showError")
        assertEquals(listOf("hideKeyboard", "showLoading", "hideLoading", "showError"), calls)
    }

    @Test
    fun forgotPasswordMailsACodeAndOpensTheResetScreen() {
        registered()
        askResetCode(email)
        awaitLast(calls, "openResetPassword")
        assertEquals(listOf("hideKeyboard", "showLoading", "openResetPassword"), calls)
        assertEquals(6, TestServer.lastResetCode(email).length)
    }

    @Test
    fun resetPasswordShowsFieldErrorsThenRefusesAWrongCode() {
        resetPassword("nobody", 12, "short")
        assertEquals(listOf("clearErrors", "showEmailError", "showCodeError", "showPasswordError"), calls)
        registered()
        val code = resetCode()
        calls.clear()
        // Picks a wrong code that stays within six digits: 999999 would become 1000000, so it
        // wraps to 100000; otherwise 123456, for example, becomes 123457.
        resetPassword(email, if (code == 999_999) 100_000 else code + 1, "secret-2")
        awaitLast(calls, "showError")
        assertEquals(listOf("clearErrors", "showLoading", "hideLoading", "showError"), calls)
    }

    @Test
    fun resetPasswordSetsTheNewPasswordAndOpensLogin() {
        registered()
        resetPassword(email, resetCode(), "secret-2")
        awaitLast(calls, "navigateToLogin")
        assertEquals(listOf("clearErrors", "showLoading", "navigateToLogin"), calls)
        // A direct login with the new password confirms that the reset took effect on the server.
        assertEquals(Result.ResultStatus.SUCCESS, runBlocking { repository.loginUser(email, "secret-2") }.status)
    }
}
