/*
 * Connects Conscrypt-provided SSLSockets to SocketAdapter. Conscrypt.isConscrypt decides whether a
 * socket is handled. For a handled socket, configure turns on session tickets and sets the ALPN
 * protocol list, and getSelectedProtocol reads back the negotiated protocol.
 */
package tls.socket

import okhttp3.Protocol
import tls.platform.ConscryptPlatform
import tls.platform.ProtocolCodec
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
class ConscryptSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean = ConscryptPlatform.checker.isSupported()

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  /**
   * Sockets that are not Conscrypt sockets yield null without reaching the Conscrypt call.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (matchesSocket(sslSocket)) {
    Conscrypt.getApplicationProtocol(sslSocket)
  } else {
    null
  }

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (!matchesSocket(sslSocket)) return

    // Session tickets are turned on in the same call that sets the protocol list.
    Conscrypt.setUseSessionTickets(sslSocket, true)

    Conscrypt.setApplicationProtocols(
        sslSocket, ProtocolCodec.encodeProtocols(protocols).toTypedArray()
    )
  }

  companion object {
    val factory: DelegatingSocketAdapter.SocketAdapterFactory =
      object : DelegatingSocketAdapter.SocketAdapterFactory {
        // Support is checked first, so isConscrypt runs only when ConscryptPlatform's checker
        // reports support.
        override fun matchesSocket(sslSocket: SSLSocket): Boolean =
          ConscryptPlatform.checker.isSupported() && Conscrypt.isConscrypt(sslSocket)

        override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
      }
  }
}
