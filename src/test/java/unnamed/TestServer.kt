package unnamed

import java.nio.file.Files
import stubs.server.StubServer

/** The stand-in server on the settings' port (8089), started once per test JVM with its state in a temp folder. */
object TestServer {
    val server: StubServer by lazy { StubServer.start(8089, Files.createTempDirectory("stub-state")) }

    /** The last reset code the server mailed to [email]. */
    fun lastResetCode(email: String): String =
        Files.readAllLines(server.stateDir().resolve("outbox.txt"))
            .last { it.startsWith("to=$email ") }
            .substringAfter("code=")
}
