/*
 * Hostname verifier that hands each check to the default verifier of HttpsURLConnection, through
 * one shared instance.
 */
package app.network.tls;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        // The default is read on every call, so a later setDefaultHostnameVerifier change takes
        // effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
