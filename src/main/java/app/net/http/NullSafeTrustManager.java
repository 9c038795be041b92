/*
 * Trust manager that forwards each check to a delegate, substituting the platform's default X509
 * trust manager when it is constructed with null, as happens when the bundled certificate is
 * unavailable.
 */
package app.net.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class NullSafeTrustManager implements X509TrustManager {
  public final X509TrustManager delegate;

  public NullSafeTrustManager(X509TrustManager delegate) {
    this.delegate = delegate != null ? delegate : systemDefaultTrustManager();
  }

  // Without a custom certificate the platform's trust store is used instead of accepting every certificate
  private static X509TrustManager systemDefaultTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trust store.
      factory.init((KeyStore) null);
      // The first X509TrustManager the factory yields is taken; if none exists or initialisation
      // throws, null is returned.
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] certs, String authType)
    throws CertificateException {
    if (delegate != null) {
      delegate.checkClientTrusted(certs, authType);
    }
  }

  @Override
  public void checkServerTrusted(X509Certificate[] certs, String authType)
    throws CertificateException {
    if (delegate != null) {
      // The delegate throws CertificateException when the server chain is not trusted, which
      // aborts the TLS handshake.
      delegate.checkServerTrusted(certs, authType);
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return delegate != null
      ? delegate.getAcceptedIssuers()
      : new X509Certificate[0];
  }
}
