/*
 * Builds a shared SSL socket factory and its trust manager once, when the class loads, both backed
 * by one TrustAllManager instance. That instance is the X509 manager of an SSLContext initialized
 * with a fresh SecureRandom and no key managers. Any failure during setup is rethrown unchanged.
 */
package app.network.ssl;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class UnsafeSslFactory {
    public static final UnsafeSslFactory placeholder = null;
    public static final SSLSocketFactory socketFactory;
    public static final X509TrustManager trustManager;

    static {
        TrustAllManager trustAllManager = new TrustAllManager();
        // Assigned before the context is built, so the exposed trust manager is the same object
        // that the context uses.
        trustManager = trustAllManager;
        try {
            SSLContext instance = SSLContext.getInstance("SSL");
            instance.init(null, new X509TrustManager[]{trustAllManager}, new SecureRandom());
            Intrinsics.checkNotNullExpressionValue(instance, "SSLContext.getInstance(\"\u2026r), SecureRandom())\n    }");
            SSLSocketFactory socketFactory2 = instance.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(socketFactory2, "SSLContext.getInstance(\"\u2026om())\n    }.socketFactory");
            socketFactory = socketFactory2;
        } catch (Throwable throwable) {
            // Throwing from a static initializer makes class initialization fail, so the first use
            // raises ExceptionInInitializerError.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable leaves the initializer
        // unchanged.
        throw (T) thrown;
    }
}
