/*
 * Builds the networking module's OkHttp client with 20-second timeouts, React's cookie jar and TLS
 * that trusts a certificate bundled as an app asset. loadCertTrustManager returns null after a
 * fixed cutoff or on any failure, and createTrustManager wraps that result in
 * NullSafeTrustManager, which falls back to the platform trust store. The configured builder is
 * created once and cached, and every client request builds a fresh client from it.
 */
package app.net.http;

import android.content.Context;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.lanvinex.flyapp.MainApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class CertOkHttpClientFactory  implements OkHttpClientFactory {

  /**
   * Lazily created under the class lock and reused, so the settings chosen on first use apply to
   * every client built afterwards.
   */
  public OkHttpClient.Builder client;

  public boolean customCertEnabled;

  public static X509TrustManager createTrustManager() {
    X509TrustManager certTrustManager = loadCertTrustManager();
    return new NullSafeTrustManager(certTrustManager);
  }

  public static boolean isCertExpired() {
    // The cutoff is a moment fixed in the code at midnight local time; once the current time
    // passes it, loadCertTrustManager skips the bundled certificate.
    Calendar expireDate = Calendar.getInstance();
    expireDate.set(2023, Calendar.MARCH, 28, 0, 0, 0);
    Calendar currentDate = Calendar.getInstance();
    return currentDate.after(expireDate);
  }

  public static X509TrustManager loadCertTrustManager() {
    if (isCertExpired()) {
      return null;
    }
    try {
      InputStream stream = openCertStream(MainApplication.appContext);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with null starts an empty key store, so the trust manager built from it accepts
      // only chains leading to the one certificate added next.
      keyStore.load(null);
      keyStore.setCertificateEntry("ca", certificateFactory.generateCertificate(stream));
      if (stream != null) {
        stream.close();
      }
      TrustManagerFactory trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // The default TrustManagerFactory is expected to yield exactly one X509TrustManager;
      // anything else throws and, like every failure in this try block, ends in a null return.
      if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
        throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
      }
      X509TrustManager customTrustManager = (X509TrustManager) trustManagers[0];
      return customTrustManager;
    }catch (Exception e){
      e.printStackTrace();
    }
    return  null;
  }

  public static final int TIMEOUT_SECONDS = 20;

  public void setCustomCertEnabled(boolean customCertEnabled) {
    this.customCertEnabled = customCertEnabled;
  }

  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    if  (client==null) {
      // Double-checked so that concurrent first calls create the builder only once.
      synchronized (CertOkHttpClientFactory.class) {
        if (client == null) {
          X509TrustManager trustManager = createTrustManager();
          SSLSocketFactory factory = createSocketFactory(trustManager);
          client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .cookieJar(new ReactCookieJarContainer())
            .sslSocketFactory(factory, trustManager)
            .hostnameVerifier(createHostnameVerifier());
        }
      }
    }
    return client.build();
  }


  public static HostnameVerifier createHostnameVerifier() {
    return OkHostnameVerifier.INSTANCE;
  }

  public static SSLSocketFactory createSocketFactory(TrustManager trustManager) {
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // A null key manager array means no client certificate is presented; the single trust
      // manager alone decides server trust.
      sslContext.init(
        null,
        new TrustManager[]{trustManager},
        new SecureRandom());
      return sslContext.getSocketFactory();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Returns null when the asset cannot be opened; certificate parsing then fails and
   * loadCertTrustManager returns null.
   */
  public static InputStream openCertStream(Context context) {
    InputStream stream = null;
    try {
      stream = context.getAssets().open("izhanchi.cer");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stream;
  }

}
