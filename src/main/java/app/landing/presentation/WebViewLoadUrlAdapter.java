package app.landing.presentation;

import android.webkit.WebView;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.k;

/**
 * Forwards one URL string to loadUrl on the bound WebView; a null string fails before anything
 * loads.
 */
public final class WebViewLoadUrlAdapter extends k implements Function1 {

    @Override
    public Object invoke(Object p1) {
        String p12 = (String) p1;
        Intrinsics.e(p12, "p1");
        ((WebView) receiver).loadUrl(p12);
        return Unit.INSTANCE;
    }

    public WebViewLoadUrlAdapter(WebView webView) {
        super(1, webView, WebView.class, "loadUrl", "loadUrl(Ljava/lang/String;)V", 0);
    }
}
