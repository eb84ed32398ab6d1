/*
 * A WebView whose setOverScrollMode swallows the exception raised when no WebView provider is
 * installed and rethrows every other exception.
 */
package ru.fenvinor.ui.tv.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

public class CommonWebView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            // Ignored when the device has no WebView provider installed
            if (e.message?.contains("Failed to load WebView provider: No WebView installed") != true) {
                throw e
            }
        }
    }
}
