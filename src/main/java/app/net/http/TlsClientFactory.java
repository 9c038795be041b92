/*
 * Builds an OkHttp client without timeouts whose TLS uses the same trust setup as
 * CertOkHttpClientFactory, and exposes the matching socket factory on its own.
 */
package app.net.http;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class TlsClientFactory {

  public static SSLSocketFactory createTlsSocketFactory() {
    return createTlsSocketFactory(CertOkHttpClientFactory.createTrustManager());
  }

  private static SSLSocketFactory createTlsSocketFactory(X509TrustManager trustManager) {

    SSLSocketFactory tlsSocketFactory = null;
    try {

      final SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      tlsSocketFactory = sslContext.getSocketFactory();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Null when creating or initialising the SSLContext fails, since the exception is only
    // printed.
    return tlsSocketFactory;
  }

  public static OkHttpClient createTlsClient() {
    OkHttpClient.Builder client = new OkHttpClient.Builder()

      .connectTimeout(0, TimeUnit.MILLISECONDS)
      .readTimeout(0, TimeUnit.MILLISECONDS)
      .writeTimeout(0, TimeUnit.MILLISECONDS)
      .cookieJar(new ReactCookieJarContainer());
    OkHttpClientProvider.enableTls12OnPreLollipop(client);
    // The same trust manager instance goes to the socket factory and to sslSocketFactory, which
    // OkHttp needs to clean and check certificate chains.
    X509TrustManager trustManager = CertOkHttpClientFactory.createTrustManager();
    client.sslSocketFactory(createTlsSocketFactory(trustManager), trustManager)
      .hostnameVerifier(OkHostnameVerifier.INSTANCE);

    return client.build();
  }
}
