/*
 * Drives the login, registration, upgrade, privacy-policy, forgot-password and reset screens under
 * Robolectric against TestServer. The same server is also called directly, to seed accounts and to
 * verify results outside the UI. Each test instance gets its own nanoTime-based email, so accounts
 * never clash across tests. The helpers type into fields, click and idle the main looper, read
 * TextInputLayout errors and assert the next started screen through awaitStarted. Local input
 * checks show up right after a click, while server answers are awaited.
 */
package nl.quavivan.ecoScan.views.authentication

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import nl.quavivan.ecoScan.R
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.splash.SplashActivity
import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity
import nl.quavivan.ecoScan.views.city.AddCityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LocalAccountDataRepository
import unnamed.TestServer

/** Jobs 3 to 9: the account screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This repository talks to the same server the screens use, so accounts it registers or logs
     * into are the ones the UI sees.
     */
    private val server = TestServer.accountRepository(context)
    private val accounts = LocalAccountDataRepository(context)
    /**
     * JUnit builds a new instance for each test, so each test has a fresh, unused address.
     */
    private val email = "user${System.nanoTime()}@example.org"

    /**
     * runBlocking is needed because the repository call suspends; !! fails the test at once if the
     * server refused the registration.
     */
    private fun registered(password: String = "secret-1") = runBlocking { server.registerUser(email, password, "Ann", "Lee").data!! }

    /**
     * setup() takes the activity through create, start and resume; by default it gets a plain
     * intent for that screen.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, intent: Intent = Intent(context, screen)) =
        Robolectric.buildActivity(screen, intent).setup().get()

    private fun android.app.Activity.type(input: Int, text: String) = findViewById<EditText>(input).setText(text)

    private fun android.app.Activity.click(button: Int) {
        findViewById<Button>(button).performClick()
        // Idling runs the work the click posted, so local validation errors are set before the
        // assertions; server answers may come later, hence awaitUntil and opens.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun android.app.Activity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    /**
     * The assertion compares class names; if nothing started within ten seconds it compares
     * against null and fails.
     */
    private fun android.app.Activity.opens(screen: Class<*>) = assertEquals(screen.name, awaitStarted(this)?.component?.className)

    @Test
    fun anonymousRegistrationMovesOnAndCountsAsSignedIn() {
        // The anonymous screen registers with no input and moves to adding a city; a later splash
        // then finds the saved user and opens the main screen.
        open(RegisterAnonymousActivity::class.java).opens(AddCityActivity::class.java)
        open(SplashActivity::class.java).opens(MainNavigationActivity::class.java)
    }

    @Test
    fun anonymousRegistrationThatFailsShowsTheError() {
        // The server is shared by all tests, so its failure mode is switched off in finally even
        // if an assertion throws.
        TestServer.server!!.failCalls(true)
        try {
            val screen = open(RegisterAnonymousActivity::class.java)
            awaitUntil { screen.error(R.id.input_layout) != null }
            assertEquals(screen.getString(R.string.error_message_general), screen.error(R.id.input_layout))
            assertTrue(screen.findViewById<View>(R.id.input_layout).isShown)
            assertFalse(screen.findViewById<View>(R.id.progress_bar).isShown)
        } finally {
            TestServer.server!!.failCalls(false)
        }
    }

    @Test
    fun loginChecksTheEmailAndShowsTheServersRefusalThenOpensMain() {
        registered()
        val login = open(LoginActivity::class.java)
        login.type(R.id.email_input, "not-an-address")
        login.type(R.id.password_input, "wrong-password")
        login.click(R.id.login_button)
        // An address with no valid form is rejected locally, before any server call, and the error
        // goes to the email layout.
        assertEquals(login.getString(R.string.authentication_email_error), login.error(R.id.email_layout))

        login.type(R.id.email_input, email)
        val button = login.findViewById<Button>(R.id.login_button)
        // The click is done without idling, so the loop below can watch the button between the
        // call's start and its answer.
        button.performClick()
        // One main-looper task at a time, so the state between the call's start and its answer is seen.
        var disabledWhileRunning = false
        val end = System.currentTimeMillis() + 10_000
        // The loop stops once the button has been seen disabled and is enabled again, or after ten
        // seconds; the following assertion then proves the disabled state happened.
        while (!(disabledWhileRunning && button.isEnabled) && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            // When the looper has nothing queued, the sleep gives the server's answer time to be
            // posted before the next task is run.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            if (!button.isEnabled) disabledWhileRunning = true
        }
        assertTrue(disabledWhileRunning)
        // The valid address with the wrong password reaches the server, and its refusal is shown
        // on the password layout.
        assertEquals(login.getString(R.string.authentication_login_error), login.error(R.id.password_layout))

        login.type(R.id.password_input, "secret-1")
        login.click(R.id.login_button)
        login.opens(MainNavigationActivity::class.java)
    }

    @Test
    fun registrationCreatesTheAccountAndOpensMain() {
        val register = open(RegisterActivity::class.java)
        register.type(R.id.first_name_input, "Ann")
        register.type(R.id.last_name_input, "Lee")
        register.type(R.id.email_input, email)
        register.click(R.id.register_button)
        // A missing password is caught locally and no account is created yet.
        assertEquals(register.getString(R.string.authentication_password_error), register.error(R.id.password_layout))

        register.type(R.id.password_input, "secret-1")
        register.click(R.id.register_button)
        register.opens(MainNavigationActivity::class.java)
        assertEquals(email, accounts.getCurrentUser()!!.email)
        // Logging in again on the server must return the same user id that the screen stored,
        // proving the stored account is the new one.
        assertEquals(accounts.getCurrentUser()!!.userId, runBlocking { server.loginUser(email, "secret-1") }.data!!.userId)
    }

    @Test
    fun upgradeTurnsTheAnonymousAccountIntoAFullOne() {
        val anonymous = runBlocking { server.registerAnonymous().data!! }
        accounts.saveUser(anonymous)
        // The intent_upgrade_account extra switches the register screen to upgrade mode, which the
        // button's text shows.
        val register = open(RegisterActivity::class.java, Intent(context, RegisterActivity::class.java).putExtra("intent_upgrade_account", true))
        assertEquals(register.getString(R.string.authentication_button_upgrade), register.findViewById<Button>(R.id.register_button).text)
        register.type(R.id.first_name_input, "Ann")
        register.type(R.id.last_name_input, "Lee")
        register.type(R.id.email_input, email)
        register.type(R.id.password_input, "secret-1")
        register.click(R.id.register_button)
        register.opens(MainNavigationActivity::class.java)
        val upgraded = runBlocking { server.loginUser(email, "secret-1") }.data!!
        // The upgrade keeps the anonymous account's user id and only adds the email and password
        // to it.
        assertEquals(anonymous.userId, upgraded.userId)
        assertEquals(email, accounts.getCurrentUser()!!.email)
    }

    @Test
    fun registrationOpensThePrivacyPolicyInABrowser() {
        val register = open(RegisterActivity::class.java)
        // On this screen the button with the id login_button is the privacy-policy link.
        assertEquals(register.getString(R.string.authentication_button_privacy_policy), register.findViewById<Button>(R.id.login_button).text)
        register.click(R.id.login_button)
        val intent = shadowOf(register).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the scheme is checked: a view intent for an https address goes to a browser.
        assertEquals("https", intent.data!!.scheme)
    }

    @Test
    fun forgotPasswordFromLoginMailsACodeAndOpensTheReset() {
        registered()
        val login = open(LoginActivity::class.java)
        // On the login screen the id register_button is the forgot-password button, and its tap
        // starts the forgot-password screen.
        assertEquals(login.getString(R.string.authentication_button_forgot_password), login.findViewById<Button>(R.id.register_button).text)
        login.click(R.id.register_button)
        val forgot = open(ForgotPasswordActivity::class.java, shadowOf(login).nextStartedActivity)
        forgot.type(R.id.email_input, "not-an-address")
        forgot.click(R.id.submit_button)
        assertEquals(forgot.getString(R.string.authentication_email_error), forgot.error(R.id.email_layout))

        forgot.type(R.id.email_input, email)
        forgot.click(R.id.submit_button)
        forgot.opens(ResetPasswordActivity::class.java)
        // TestServer keeps the last reset code it mailed; the submit must have produced a
        // six-character code for this address.
        assertEquals(6, TestServer.lastResetCode(email).length)
    }

    @Test
    fun resetWithTheMailedCodeSetsTheNewPasswordForLogin() {
        registered()
        runBlocking { server.forgotPassword(email) }
        val code = TestServer.lastResetCode(email)
        val reset = open(ResetPasswordActivity::class.java)
        reset.type(R.id.email_input, email)
        reset.type(R.id.password_input, "new-secret")
        // The code is chosen to differ from the mailed one: 999999, or 999998 when the mailed code
        // is 999999 itself.
        reset.type(R.id.code_input, if (code == "999999") "999998" else "999999")
        reset.click(R.id.reset_button)
        awaitUntil { reset.error(R.id.password_input_layout) != null }
        assertEquals(reset.getString(R.string.authentication_reset_password_error), reset.error(R.id.password_input_layout))

        reset.type(R.id.code_input, code)
        reset.click(R.id.reset_button)
        // With the right code, the reset screen starts the login screen; the !! fails if nothing
        // started within ten seconds.
        val login = open(LoginActivity::class.java, awaitStarted(reset)!!)
        login.type(R.id.email_input, email)
        login.type(R.id.password_input, "new-secret")
        login.click(R.id.login_button)
        login.opens(MainNavigationActivity::class.java)
    }
}
