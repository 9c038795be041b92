/*
 * Host name verifier whose verify method returns true for every host and session.
 */
package app.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
  @Override public boolean verify(String host, SSLSession session) {
    return true;
  }
}
