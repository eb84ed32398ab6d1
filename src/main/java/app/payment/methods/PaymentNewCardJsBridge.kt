/*
 * Acts as the JavaScript bridge for a WebView page: the page sends a JSON array whose first
 * element names an event, and onMessage turns that event into view model updates. postValue is
 * used because JavascriptInterface methods run on a WebView background thread, not the main
 * thread.
 */
package app.payment.methods

import android.webkit.JavascriptInterface
import app.view.extensions.completeState
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class PaymentNewCardJsBridge(
    private val fragment: PaymentNewCardFragment
) {

    @JavascriptInterface
    fun onMessage(jsonData: String): Any? {
        val viewModel = fragment.requireViewModel()
        // первым элементом массива приходит тип события
        val result = try {
            val objects = JSONArray(jsonData)
            // Only a non-empty array starting with a String yields an event; for example ["focus"]
            // gives "focus", while [] or [1] give null and match no branch below.
            if (objects.length() > 0 && objects.get(0) is String) {
                objects.get(0) as String
            } else {
                null
            }
        } catch (ex: JSONException) {
            Timber.e(ex)
            null
        }
        when (result) {
            "loaded" -> {
                viewModel.pageState.completeState()
                viewModel.loadingLiveData.postValue(false)
                viewModel.loadedLiveData.postValue(true)
            }
            "focus" -> {
                viewModel.focusLiveData.postValue(true)
            }
            "success" -> {
                // Returns what handleSuccess gives for the redirect URL; with no URL set, the
                // event falls through and Unit is returned.
                viewModel.redirectUrl?.let { return viewModel.handleSuccess(it) }
            }
            "rejected",
            "error" -> {
                viewModel.pageState.completeState()
                viewModel.loadingLiveData.postValue(true)
                viewModel.focusLiveData.postValue(true)
            }
            // перезагрузка страницы не обрабатывается
            "reload" -> Unit
        }
        return Unit
    }
}
