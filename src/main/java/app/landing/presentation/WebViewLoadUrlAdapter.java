/*
 * Wraps a WebView's loadUrl as a one-argument function, so code that takes a Function1 of String
 * can load URLs into that one view.
 */
package app.landing.presentation;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WebViewLoadUrlAdapter extends FunctionReferenceImpl implements Function1 {

    @Override
    public Object invoke(Object p1) {
        // A non-String argument fails the cast and null fails the check, both before loadUrl runs.
        String p12 = (String) p1;
        Intrinsics.checkNotNullParameter(p12, "p1");
        ((WebView) receiver).loadUrl(p12);
        return Unit.INSTANCE;
    }

    public WebViewLoadUrlAdapter(WebView webView) {
        super(1, webView, WebView.class, "loadUrl", "loadUrl(Ljava/lang/String;)V", 0);
    }
}
