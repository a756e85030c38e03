/*
 * Exercises the account repository that TestServer builds, sending each call over HTTP to the
 * StubServer. It covers registration and login, a refused password, session renewal and the
 * password-reset round trip. Each test instance takes a fresh address from System.nanoTime, so
 * registration does not collide with accounts kept in the server's state. Results are checked
 * through their status, data and error code.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import nl.dalsatra.android.core.extensions.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Account calls through RemoteWebserviceRepository and the secure wrapper to the stand-in server over HTTP. */
@RunWith(RobolectricTestRunner::class)
class AccountManagementRepositoryTest {

    private val repository = TestServer.accountRepository(RuntimeEnvironment.getApplication())

    private val email = "user${System.nanoTime()}@example.org"

    @Test
    fun registerThenLogIn() = runBlocking {
        val registered = repository.registerUser(email, "secret-1", "Ann", "Lee")
        val loggedIn = repository.loginUser(email, "secret-1")
        assertEquals(Result.ResultStatus.SUCCESS, loggedIn.status)
        // Matching userId values show that the login reached the account just registered.
        assertEquals(registered.data!!.userId, loggedIn.data!!.userId)
        assertEquals("Ann", loggedIn.data!!.firstName)
    }

    @Test
    fun wrongPasswordGivesTheErrorResult() = runBlocking {
        repository.registerUser(email, "secret-1", "Ann", "Lee")
        val result = repository.loginUser(email, "wrong")
        assertEquals(Result.ResultStatus.ERROR, result.status)
        assertEquals(100001, result.errorCode)
    }

    /** Renewed each time, however often the session expires while the repository lives. */
    @Test
    fun expiredSessionIsRenewedAndTheCallRetried() = runBlocking {
        repository.registerUser(email, "secret-1", "Ann", "Lee")
        // Seven rounds, each with a session id read, the server's sessions expired and a login
        // that must still succeed under a new id, so renewal must keep working after earlier
        // renewals.
        repeat(7) {
            val oldSession = CryptoSessionHolder.getSessionId()!!
            TestServer.server!!.expireSessions()
            assertEquals(Result.ResultStatus.SUCCESS, repository.loginUser(email, "secret-1").status)
            assertNotEquals(oldSession, CryptoSessionHolder.getSessionId())
        }
    }

    @Test
    fun forgotThenResetPasswordThenLogIn() = runBlocking {
        repository.registerUser(email, "secret-1", "Ann", "Lee")
        assertEquals(Result.ResultStatus.SUCCESS, repository.forgotPassword(email).status)
        // The code is read from the server's outbox after forgotPassword has returned, so it is
        // the one just mailed to this address.
        val code = TestServer.lastResetCode(email).toInt()
        assertEquals(Result.ResultStatus.SUCCESS, repository.resetPassword(email, "secret-2", code).status)
        assertEquals(Result.ResultStatus.SUCCESS, repository.loginUser(email, "secret-2").status)
    }
}
