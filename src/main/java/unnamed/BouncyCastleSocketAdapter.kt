/*
 * Plugs BouncyCastle JSSE sockets into OkHttp's TLS setup. The companion factory lets
 * DeferredSocketAdapter create an adapter only once a socket is a BCSSLSocket and BouncyCastle is
 * supported. configureTlsExtensions offers the ALPN protocol list before the handshake, and
 * getSelectedProtocol reads the negotiated protocol back afterwards.
 */
package unnamed

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter() : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast expects a socket for which matchesSocket is true. Any other socket type throws
        // ClassCastException here.
        val applicationProtocol: String? = (sslSocket as BCSSLSocket).getApplicationProtocol()

        return when (applicationProtocol) {
            // An empty application protocol means none was negotiated, so it is reported as null
            // just like a missing one.
            null, "" -> null
            else -> applicationProtocol
        }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of other types are left unchanged.
        if (matchesSocket(sslSocket)) {
            val socket: BCSSLSocket = sslSocket as BCSSLSocket
            // The parameters are read, given the ALPN names from Platform.alpnProtocolNames, and
            // then set back on the socket.
            val parameters: BCSSLParameters = socket.getParameters()
            val protocolArray: Array<String> = Platform.alpnProtocolNames(protocols).toTypedArray()
            parameters.setApplicationProtocols(protocolArray)
            socket.setParameters(parameters)
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Requires both BouncyCastle support and a BouncyCastle socket before the factory
                // offers an adapter.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
