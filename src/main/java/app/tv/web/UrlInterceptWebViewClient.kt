package app.tv.web

import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

class UrlInterceptWebViewClient : WebViewClientCompat() {

    // Every navigation is consumed, so the WebView never loads another URL on its own.
    override fun shouldOverrideUrlLoading(webView: WebView, opennedUrl: String): Boolean {
        return true
    }
}
