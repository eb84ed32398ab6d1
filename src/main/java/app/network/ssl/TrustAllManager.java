/*
 * X509 trust manager whose server certificate check is handed to the platform default trust
 * manager, looked up anew for every check.
 */
package app.network.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllManager implements X509TrustManager {
    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
        // A rejected chain reaches the caller as the CertificateException thrown by the default
        // manager.
        defaultTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default trust
            // store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager among the returned managers is used, and any others are
            // skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures are wrapped so they reach callers as the CertificateException that
            // checkServerTrusted declares.
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager available");
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
