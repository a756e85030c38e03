package unnamed

import android.content.Context
import com.squareup.moshi.Moshi
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import stubs.server.StubServer

/** The stand-in server on the settings' port (8089), started once per test JVM with its state in a temp folder. */
object TestServer {
    private const val STATE = "stub.test.state"

    /**
     * The server this class loader started; null in a second Robolectric sandbox (another class loader, as
     * with native graphics), which finds the running one through a system property.
     */
    val server: StubServer? by lazy {
        if (System.getProperty(STATE) != null) null
        else startWhenPortIsFree().also { System.setProperty(STATE, it.stateDir().toString()) }
    }

    /** The running server's state folder. */
    val stateDir: Path get() = server?.stateDir() ?: Paths.get(System.getProperty(STATE))

    /** Another test JVM on this machine may hold the port: wait for it (up to 15 minutes) rather than fail. */
    private fun startWhenPortIsFree(): StubServer {
        val state = Files.createTempDirectory("stub-state")
        repeat(900) {
            try {
                return StubServer.start(8089, state)
            } catch (e: java.io.UncheckedIOException) {
                if (e.cause !is java.net.BindException) throw e
                Thread.sleep(1000)
            }
        }
        return StubServer.start(8089, state)
    }

    /** The last reset code the server mailed to [email]. */
    fun lastResetCode(email: String): String =
        Files.readAllLines(stateDir.resolve("outbox.txt"))
            .last { it.startsWith("to=$email ") }
            .substringAfter("code=")

    /** The account repository over the secure wrapper to this server, as the app builds it. */
    fun accountRepository(context: Context, deviceInfo: DeviceInfoProvider = AndroidDeviceInfoProvider(context)): AccountManagementRepository {
        stateDir
        val moshi = Moshi.Builder().build()
        val encryptionService = EncryptionService()
        val settings = AppSettings(context)
        val api = SecureApiProvision.provide(
            ServiceModule(),
            HttpClientProvision.provide(ServiceModule(), context),
            settings,
            EncryptedConverterFactory(moshi, encryptionService, settings)
        )
        return AccountManagementRepositoryImpl(NetworkDataStore(context), deviceInfo, RemoteWebserviceRepository(api, encryptionService, moshi))
    }
}
