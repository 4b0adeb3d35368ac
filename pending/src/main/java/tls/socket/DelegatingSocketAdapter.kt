/*
 * Puts off choosing a concrete SocketAdapter until a socket arrives. The factory decides whether a
 * socket matches, and on the first match it creates the delegate that later calls reuse.
 */
package tls.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
class DelegatingSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) :
  SocketAdapter {
  /**
   * Set at most once, under this object's lock. It stays null until a matching socket is seen, so
   * earlier calls do nothing or return null.
   */
  private var delegate: SocketAdapter? = null

  @Synchronized
  private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
    // Once set, the delegate is reused even for sockets the factory would not match.
    if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
      delegate = socketAdapterFactory.create(sslSocket)
    }
    return delegate
  }

  /**
   * Reports support without asking the factory.
   */
  override fun isSupported() = true

  override fun matchesSocket(sslSocket: SSLSocket) = socketAdapterFactory.matchesSocket(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
    getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    getDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
  }

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
