/*
 * Returns the handshake's peer certificates as X509Certificate, throwing when there is no
 * handshake or a certificate is another type.
 */
package unnamed

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

private class PeerCertificatesGetter(private val connection: RealConnection) : () -> List<X509Certificate> {
  override fun invoke(): List<X509Certificate> = connection.handshake()!!.peerCertificates.map { it as X509Certificate }
}
