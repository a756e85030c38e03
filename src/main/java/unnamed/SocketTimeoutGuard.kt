package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Special timeout implementation to deal with stream that use sockets.
 *
 * The SocketTimeoutGuard will close the underlying socket when the timeout
 * occurs.
 */
internal class SocketTimeoutGuard : TimeoutBase {

    constructor(socket: Socket) {
        this.socket = socket;
    }

    /**
     * Close failures are logged, not thrown, so timeout handling carries on.
     */
    override fun closeSocket() {
        try {
            socket.close();
        } catch (e : Exception) {
            logger().log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (e : AssertionError) {
            // Assertion errors not recognized by isAssertionError propagate unlogged.
            if (!isAssertionError(e)) throw e;
            logger().log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }

    override fun createTimeoutException(cause : IOException?) : IOException {
        // The message is always "timeout"; the original IOException, when present, becomes the
        // cause.
        val e = SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    private val socket: Socket;

}
